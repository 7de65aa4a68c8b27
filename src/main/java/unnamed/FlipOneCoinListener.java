/*
 * Click entry for a one-coin toss: logs a head-or-tail event, then has the fragment spin coin 0.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;

/**
 * Flips only coin 0 when clicked. Any Exception from the analytics call or the flip is discarded,
 * so none escapes onClick.
 */
public final class FlipOneCoinListener implements View.OnClickListener {
    public FlipOneCoinListener (FragmentDice dice) {
        this.dice = dice;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Analytics runs first, so if it throws, the coin is not spun.
            AnalyticsHelper.headOrTail();
            FragmentDice.spinCoin(this.dice, 0);
        }
        catch (Exception e) {
        }
    }

    final FragmentDice dice;
}
