/*
 * Captures ArrayList<ImageBag> with its element type, so Gson handles each element as ImageBag.
 */
package unnamed;

import com.fenrozo.dto.core.ImageBag;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ImageBagListWriteType extends TypeToken<ArrayList<ImageBag>> {
}
