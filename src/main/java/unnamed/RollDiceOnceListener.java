/*
 * Click handler that logs a roll to analytics, then spins only the first die; any exception from
 * either call is caught and dropped.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;

public final class RollDiceOnceListener implements View.OnClickListener {

	public RollDiceOnceListener(FragmentDice dice){
		super();
		this.dice = dice;
	}
	@Override
	public final void onClick(View v) {
		 try {
	    	 AnalyticsHelper.rollDice();
	    	 FragmentDice.spinDice(dice, 0);
		 }
		 catch (Exception e) {
	        
		}
	}

	private final FragmentDice dice;
}
