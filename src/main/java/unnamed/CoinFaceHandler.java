/*
 * Redraws one coin on the thread whose looper built this handler: message.what names the coin, and
 * the face value the fragment stores for that coin selects the drawable.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;

public final class CoinFaceHandler extends Handler {
    public CoinFaceHandler (FragmentDice dice) {
        super();
        this.dice = dice;
    }

    @Override
    public final void handleMessage(Message message) {
        // message.what picks the coin. That coin's stored face value must be a valid index into
        // the coin face drawables.
        FragmentDice.getCoinViews(this.dice)[message.what].setImageDrawable(FragmentDice.getCoinFaces(this.dice)[FragmentDice.getCoinValues(this.dice)[message.what]]);
    }

    /**
     * Fragment whose coin views, values and face drawables are read on every message.
     */
    final FragmentDice dice;
}
