/*
 * Redraws one die per message on the handler's looper; the die index comes from the message, while
 * its stored face value and the drawable array come from the fragment.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;

/**
 * This Handler runs on the looper of the thread that created it. The face value stored for the die
 * indexes the drawable array.
 */
public final class DiceFaceHandler extends Handler {
    public DiceFaceHandler (FragmentDice dice) {
        super();
        this.dice = dice;
    }

    @Override
    public final void handleMessage(Message message) {
        // message.what is the index of the die to redraw
        FragmentDice.getDiceViews(this.dice)[message.what].setImageDrawable(FragmentDice.getDiceFaces(this.dice)[FragmentDice.getDiceValues(this.dice)[message.what]]);
    }

    /**
     * Fragment that owns the die views, their values and the face drawables.
     */
    final FragmentDice dice;
}
