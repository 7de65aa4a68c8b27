/*
 * Click entry for a three-coin toss: one analytics event covers the whole toss, then the fragment
 * spins each coin by index.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;

public final class FlipThreeCoinsListener implements View.OnClickListener {
    public FlipThreeCoinsListener (FragmentDice dice) {
        this.dice = dice;
    }

    @Override
    public final void onClick(View view) {
        try {
            // If this call throws, no coin spins at all.
            AnalyticsHelper.headOrTail();
            // Coins 0, 1 and 2 flip in order. An Exception at any step skips the remaining coins and
            // is silently discarded.
            FragmentDice.spinCoin(this.dice, 0);
            FragmentDice.spinCoin(this.dice, 1);
            FragmentDice.spinCoin(this.dice, 2);
        }
        catch (Exception e) {
        }
    }

    /**
     * Fragment holding the coins, the same one for every click.
     */
    final FragmentDice dice;
}
