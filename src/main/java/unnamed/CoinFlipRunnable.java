package unnamed;

import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;

public final class CoinFlipRunnable implements Runnable {

	/**
	 * objectId is the face index, and it also sets the range of the roll count.
	 */
	public CoinFlipRunnable(FragmentDice dicing, int objectId)
	{
		super();
		dice = dicing;
		face = objectId;
	}
	public final void run() {
		  // Count is 20 plus nextInt((face+1)*10): face 0 gives 20 to 29 flips, face 2 gives 20 to
		  // 49.
		  int nbroll = FragmentDice.getCoinRandom(dice).nextInt((face + 1) * 10) + 20;
		  L.debug("runRollPileFace", (new StringBuilder()).append("nbroll:").append(nbroll).toString());
		  for (int i = 0; i < nbroll; i++)
		  {
			  FragmentDice.flipCoin(dice, face);
			   
		  }
	}
	
	private final FragmentDice dice;
	private final int face;
}
