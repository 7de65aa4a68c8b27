package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;

public final class DiceRollTwoListener implements View.OnClickListener {
    public DiceRollTwoListener (FragmentDice dice) {
        this.dice = dice;
    }

    @Override
    public final void onClick(View view) {
        try {
            AnalyticsHelper.headOrTail();
            // Die 0 and die 1 roll in that order. If die 0 throws, die 1 is skipped and the
            // Exception is dropped.
            FragmentDice.rollDie(this.dice, 0);
            FragmentDice.rollDie(this.dice, 1);
            return;
        }
        catch (Exception e) {
            return;
        }
    }

    final FragmentDice dice;
}
