/*
 * Runs a whole coin toss as a burst of single flips through FragmentDice.flipCoin, on whatever
 * thread calls run; the random count comes from the fragment's Random.
 */
package unnamed;

import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;

public final class CoinFlipRunnable implements Runnable {

	/**
	 * coinIndex picks the coin, and it also sets the range of the flip count.
	 */
	public CoinFlipRunnable(FragmentDice dice, int coinIndex)
	{
		super();
		this.dice = dice;
		this.coinIndex = coinIndex;
	}
	public final void run() {
		  // Count is 20 plus nextInt((coinIndex+1)*10): coin 0 gives 20 to 29 flips, coin 2 gives 20 to
		  // 49.
		  int nbroll = FragmentDice.getCoinRandom(dice).nextInt((coinIndex + 1) * 10) + 20;
		  L.debug("runRollPileFace", "nbroll:" + nbroll);
		  // Each pass is one flipCoin call with the same coin index, and nothing here waits
		  // between passes.
		  for (int i = 0; i < nbroll; i++)
		  {
			  FragmentDice.flipCoin(dice, coinIndex);
			   
		  }
	}
	
	private final FragmentDice dice;
	private final int coinIndex;
}
