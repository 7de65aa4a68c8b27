package com.fenrozo.mikroscope.presentation.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.fenrozo.mikroscope.R;

import unnamed.AppRaterNeverListener;
import unnamed.AppRaterRateListener;
import unnamed.AppRaterRemindListener;

/**
 * Rating prompt, called at each start. It first shows a few days after the first start; "later"
 * puts it off by the same delay, "never" and "rate" stop it for good.
 */
public class AppRater {

    private static final String PREFS_NAME = "apprater";
    private static final String KEY_NEVER = "never_ask_again";
    private static final String KEY_REMIND_AT = "remind_at";
    private static final long REMIND_DELAY = 3L * 24 * 60 * 60 * 1000;

    public static void appLaunched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_NEVER, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long remindAt = prefs.getLong(KEY_REMIND_AT, 0);
        SharedPreferences.Editor editor = prefs.edit();
        if (remindAt == 0) {
            // First start: only the first reminder is scheduled.
            editor.putLong(KEY_REMIND_AT, now + REMIND_DELAY).apply();
        } else if (now >= remindAt) {
            new AppRater().showRateDialog(context, editor, now + REMIND_DELAY);
        }
    }

    private void showRateDialog(Context context, SharedPreferences.Editor editor, long remindTime) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rater_title)
                .setMessage(R.string.rater_message)
                .setPositiveButton(R.string.rater_rate, new AppRaterRateListener(this, editor, context))
                .setNeutralButton(R.string.rater_remind, new AppRaterRemindListener(this, editor, remindTime))
                .setNegativeButton(R.string.rater_never, new AppRaterNeverListener(this, editor))
                .show();
    }

    public static void neverAskAgain(AppRater rater, SharedPreferences.Editor editor, DialogInterface dialog) {
        editor.putBoolean(KEY_NEVER, true).apply();
        dialog.dismiss();
    }

    /**
     * Opens the app's store page; the prompt then never shows again.
     */
    public static void rate(AppRater rater, SharedPreferences.Editor editor, DialogInterface dialog, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        neverAskAgain(rater, editor, dialog);
    }

    public static void scheduleReminder(AppRater rater, SharedPreferences.Editor editor, DialogInterface dialog, long remindTime) {
        editor.putLong(KEY_REMIND_AT, remindTime).apply();
        dialog.dismiss();
    }
}
