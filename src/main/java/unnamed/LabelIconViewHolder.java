/*
 * Holds one row's icon and label views, which stay null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class LabelIconViewHolder {
    public ImageView icon;
    public TextView label;
}
