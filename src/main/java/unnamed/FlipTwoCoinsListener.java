/*
 * Click entry for a two-coin toss: one analytics event, then the fragment spins coins 0 and 1.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;

public final class FlipTwoCoinsListener implements View.OnClickListener {
    public FlipTwoCoinsListener (FragmentDice dice) {
        this.dice = dice;
    }

    @Override
    public final void onClick(View view) {
        try {
            // If analytics throws, neither coin spins.
            AnalyticsHelper.headOrTail();
            // Coin 0 and coin 1 flip in that order. If coin 0 throws, coin 1 is skipped and the
            // Exception is dropped.
            FragmentDice.spinCoin(this.dice, 0);
            FragmentDice.spinCoin(this.dice, 1);
        }
        catch (Exception e) {
        }
    }

    /**
     * Fragment whose coins are spun on each click.
     */
    final FragmentDice dice;
}
