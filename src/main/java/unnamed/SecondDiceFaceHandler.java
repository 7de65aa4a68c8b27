package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;

public final class SecondDiceFaceHandler extends Handler {
    public SecondDiceFaceHandler (FragmentDice dice) {
        super();
        this.dice = dice;
    }

    @Override
    public final void handleMessage(Message message) {
        // message.what picks the die in the second set. That die's stored face value must be a
        // valid index into the second drawable array.
        FragmentDice.getCoinViews(this.dice)[message.what].setImageDrawable(FragmentDice.getCoinFaces(this.dice)[FragmentDice.getCoinValues(this.dice)[message.what]]);
    }

    final FragmentDice dice;
}
