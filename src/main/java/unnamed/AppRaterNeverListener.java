/*
 * Dialog button handler that forwards the click to AppRater.neverAskAgain, along with the rater,
 * the preferences editor captured at construction and the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenrozo.mikroscope.presentation.control.AppRater;

public final class AppRaterNeverListener implements DialogInterface.OnClickListener {
    final AppRater rater;
    final SharedPreferences.Editor editor;

    public AppRaterNeverListener(AppRater rater, SharedPreferences.Editor editor) {
        this.rater = rater;
        this.editor = editor;
    }


    /**
     * The which index is ignored, so the same action runs for whichever button this listener is
     * set on.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppRater.neverAskAgain(rater, editor, dialog);
    }
}
