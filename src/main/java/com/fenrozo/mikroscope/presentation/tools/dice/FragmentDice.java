/*
 * Runs a screen of three dice and three coins. Each view's click listener receives this fragment,
 * and the static helpers let those listeners, the worker runnables and the face handlers read and
 * change the fragment's private state. A spin starts the roll animation on the view and, unless
 * the fragment is paused, a background thread. A roll or flip stores a random value in the shared
 * value array, sends the view index to the matching Handler, then sleeps. Both value arrays hold
 * indexes into the loaded face drawables.
 */
package com.fenrozo.mikroscope.presentation.tools.dice;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fenrozo.mikroscope.R;

import java.util.Random;

import timber.log.Timber;

import unnamed.RollDiceOnceListener;
import unnamed.CoinFlipRunnable;
import unnamed.RollDiceTwiceListener;
import unnamed.RollDiceThriceListener;
import unnamed.FlipOneCoinListener;
import unnamed.FlipTwoCoinsListener;
import unnamed.FlipThreeCoinsListener;
import unnamed.DiceFaceHandler;
import unnamed.CoinFaceHandler;
import unnamed.DiceRollRunnable;

public class FragmentDice extends Fragment {

    public final static String FRAGMENT_TAG = "FRAGMENT_DICE";
    /**
     * These counts size the arrays below; onCreateView fills exactly three views of each kind and
     * six die faces, so changing a count also means changing those lookups.
     */
    private final int diceCount = 3;
    private final int diceFaceCount = 6;
    private final int coinCount = 3;

    private final int diceStepDelayMs = 50; //ms between each roll until it settles to result
    private final int diceSettleDelayMs = 50; //ms it takes to settle
    private final int coinStepDelayMs = 20; //ms between each flip until it settles to result
    private final int coinSettleDelayMs = 30; //ms it takes to settle

    private Drawable[] diceFaces = new Drawable[diceFaceCount];
    private ImageView[] diceViews = new ImageView[diceCount];
    /**
     * Each die's face index, 0 to 5 once rolled, written by rollDice and read by others through
     * getDiceValues.
     */
    private int[] diceValues = {1,2,3};

    private Drawable[] coinFaces = new Drawable[2];
    private ImageView[] coinViews = new ImageView[coinCount];
    /**
     * Each coin's face index, 0 or 1 once flipped; the starting values are replaced on the first
     * flip.
     */
    private int[] coinValues = {1,2,3};
    
    private View rootView;

    private final Random diceRandom = new Random();
    private final Random coinRandom = new Random();
    
    private Handler diceHandler;
	private Handler coinHandler;

    /**
     * Set true in onPause and false in onCreateView and onResume; while true, a tap still animates
     * but starts no worker thread.
     */
    private boolean paused = false;

    /**
     * Fragment factory method, using newInstance instead of constructor
     * @return new instance of this fragment
     */
    public static FragmentDice newInstance() {
        FragmentDice fragment = new FragmentDice();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paused = false;
        rootView = inflater.inflate(R.layout.fragment_dice, null);
        int[] dice_IDs = {R.drawable.die_face_1_white, R.drawable.die_face_2_white,
                R.drawable.die_face_3_white, R.drawable.die_face_4_white,
                R.drawable.die_face_5_white, R.drawable.die_face_6_white};
        int[] coin_IDs = {R.drawable.ic_done_white_36dp, R.drawable.ic_clear_white_36dp};
        for(int i = 0; i < diceFaceCount; i++){
            // Index i maps to dice_IDs[i], so face index 0 is the one-pip die and a rolled value
            // of 5 picks the six-pip face.
            diceFaces[i] = this.getResources().getDrawable(dice_IDs[i]);
        }
        coinFaces[0] = this.getResources().getDrawable(coin_IDs[0]);
        coinFaces[1] = this.getResources().getDrawable(coin_IDs[1]);
        diceViews[0] = (ImageView) rootView.findViewById(R.id.diceRollOne);
        diceViews[1] = (ImageView) rootView.findViewById(R.id.diceRollTwo);
        diceViews[2] = (ImageView) rootView.findViewById(R.id.diceRollThree);
        coinViews[0] = (ImageView) rootView.findViewById(R.id.DiceFlipOne);
        coinViews[1] = (ImageView) rootView.findViewById(R.id.DiceFlipTwo);
        coinViews[2] = (ImageView) rootView.findViewById(R.id.DiceFlipThree);
        diceViews[0].setOnClickListener(new RollDiceOnceListener(this));
        diceViews[1].setOnClickListener(new RollDiceTwiceListener(this));
        diceViews[2].setOnClickListener(new RollDiceThriceListener(this));
        coinViews[0].setOnClickListener(new FlipOneCoinListener(this));
        coinViews[1].setOnClickListener(new FlipTwoCoinsListener(this));
        coinViews[2].setOnClickListener(new FlipThreeCoinsListener(this));

        diceHandler = new DiceFaceHandler(this);
		coinHandler = new CoinFaceHandler(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        Timber.d("------------------ FragmentDice - onResume");
    }

    @Override
    public void onPause(){
        super.onPause();
        paused = true;
    }

	/**
	 * Index 0 to 2 picks the die view; the animation always starts, the thread only when not
	 * paused.
	 */
	public static void spinDice(FragmentDice diceRoller, int index){
		Animation amsDiceAnim = AnimationUtils.loadAnimation(diceRoller.getActivity(), R.anim.dice_roll);
		diceRoller.diceViews[index].startAnimation(amsDiceAnim);
        if (!diceRoller.paused){
            new Thread(new DiceRollRunnable(diceRoller, index)).start();
        }
	}
	/**
	 * Getters like this return the fragment's own arrays, so writes through them change the
	 * fragment's state directly.
	 */
	public static Drawable[] getDiceFaces(FragmentDice diceRoller) {
		return diceRoller.diceFaces;
	}
 
	public static void spinCoin(FragmentDice diceRoller, int index){
        Animation amsDiceAnim = AnimationUtils.loadAnimation(diceRoller.getActivity(), R.anim.dice_roll);
        diceRoller.coinViews[index].startAnimation(amsDiceAnim);
        if (!diceRoller.paused){
            new Thread(new CoinFlipRunnable(diceRoller, index)).start();
        }
	}

	public static int[] getDiceValues(FragmentDice diceRoller) {
		return diceRoller.diceValues;
	}

	public static void rollDice(FragmentDice diceRoller, int index) {
		// nextInt(6) gives 0 to 5, a direct index into diceFaces; for example, 3 selects
		// die_face_4_white. The message's what field carries the die index, not the value.
		diceRoller.diceValues[index] = diceRoller.diceRandom.nextInt(diceRoller.diceFaceCount);
		diceRoller.diceHandler.sendEmptyMessage(index);

		try
	    {
	      // Sleeping blocks the calling thread for 50 ms, so this belongs on a worker thread
	      // rather than the main thread.
	      Thread.sleep(diceRoller.diceSettleDelayMs);
	    }
	    catch(InterruptedException e)
	    {
	      e.printStackTrace();
	    }			
	}

	public static ImageView[] getDiceViews(FragmentDice diceRoller) {
		return diceRoller.diceViews;
	}

	public static void flipCoin(FragmentDice diceRoller, int index)
	{
		// nextInt(2) gives 0 or 1, indexing coinFaces: 0 is ic_done and 1 is ic_clear. The draw
		// uses diceRandom; coinRandom is handed out through getCoinRandom.
		diceRoller.coinValues[index]=diceRoller.diceRandom.nextInt(2);
		diceRoller.coinHandler.sendEmptyMessage(index);
		
	    try
	    {
	      // Blocks 30 ms per flip, shorter than the 50 ms a die roll waits.
	      Thread.sleep(diceRoller.coinSettleDelayMs);
	    }
	    catch(InterruptedException e)
	    {
	      e.printStackTrace();
	    }

	}

	public static Drawable[] getCoinFaces(FragmentDice diceRoller) {
		return diceRoller.coinFaces;
	}

	public static int[] getCoinValues(FragmentDice diceRoller) {
		return diceRoller.coinValues;
	}

	public static ImageView[] getCoinViews(FragmentDice diceRoller) {
		return diceRoller.coinViews;
	}

	public static Random getCoinRandom(FragmentDice diceRoller) {
		return diceRoller.coinRandom;
	}
}
