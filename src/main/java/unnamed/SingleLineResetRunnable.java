/*
 * Turns off single-line mode on a TextView when run; MatchPickerAdapter posts it to each drop-down
 * row it creates.
 */
package unnamed;

import android.widget.TextView;

final class SingleLineResetRunnable implements Runnable {
	final MatchPickerAdapter adapter;
	final TextView textView;

	SingleLineResetRunnable(MatchPickerAdapter adapter, TextView textView) {
		this.adapter = adapter;
		this.textView = textView;
	}

	@Override
    public final void run() {
		textView.setSingleLine(false);
	}
}
