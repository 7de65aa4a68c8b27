/*
 * Dialog button handler that forwards the click to AppRater.rate with the rater, preferences
 * editor, dialog and the context captured at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenrozo.mikroscope.presentation.control.AppRater;

public final class AppRaterRateListener implements DialogInterface.OnClickListener {
    final AppRater rater;
    final SharedPreferences.Editor editor;
    final Context context;

    public AppRaterRateListener(AppRater rater, SharedPreferences.Editor editor, Context context) {
        this.rater = rater;
        this.editor = editor;
        this.context = context;
    }


    /**
     * The which index is ignored, and the stored context is passed through unchanged for
     * AppRater.rate to use.
     */
    @Override
    public final void onClick(DialogInterface di, int which) {
        AppRater.rate(rater, editor, di, context);
    }
}
