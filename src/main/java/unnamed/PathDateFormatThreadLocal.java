/*
 * Gives each thread its own SimpleDateFormat, which is not thread-safe; the pattern has no zone
 * field, so the default time zone applies.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One formatter per thread for PathDate, in the date format of the API's JSON bodies.
 */
public final class PathDateFormatThreadLocal extends ThreadLocal<DateFormat> {
    @Override
    protected DateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    }
}
