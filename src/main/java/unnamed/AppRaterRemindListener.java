/*
 * Dialog button handler that forwards the click to AppRater.scheduleReminder with the rater,
 * preferences editor, dialog and a stored reminder time.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenrozo.mikroscope.presentation.control.AppRater;

public final class AppRaterRemindListener implements DialogInterface.OnClickListener {
    final AppRater rater;
    final SharedPreferences.Editor editor;
    /**
     * Passed unchanged to AppRater.scheduleReminder, which decides its unit and meaning. The which
     * index of the clicked button is ignored.
     */
    final long remindTime;

    public AppRaterRemindListener(AppRater rater, SharedPreferences.Editor editor, long remindTime) {
        this.rater = rater;
        this.editor = editor;
        this.remindTime = remindTime;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        AppRater.scheduleReminder(rater, editor, di, remindTime);
    }
}
