package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;

/**
 * Click handler that logs a roll, then spins dice 0 and 1 in order; an exception skips the
 * remaining spin and is caught and dropped.
 */
public final class RollDiceTwiceListener implements View.OnClickListener {

	public RollDiceTwiceListener(FragmentDice dice){
		super();
		this.dice = dice;
	}
	@Override
	public final void onClick(View v) {
	    try {
	    	AnalyticsHelper.rollDice();
	    	FragmentDice.spinDice(dice, 0);
			FragmentDice.spinDice(dice, 1);
	    }
	    catch (Exception e) {
	    	
	    }
	}
	private final FragmentDice dice;
}
