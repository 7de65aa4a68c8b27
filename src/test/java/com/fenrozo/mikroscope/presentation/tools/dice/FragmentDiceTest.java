/*
 * Opens the dice tool from the drawer, rolls three dice and flips three coins, and waits for the
 * threads doing the work. It then checks that each value is in range and that its view shows the
 * face stored for that value.
 */
package com.fenrozo.mikroscope.presentation.tools.dice;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** Dice and coins, from the drawer: each rolls on its own thread and ends on the face of its value. */
@RunWith(RobolectricTestRunner.class)
public class FragmentDiceTest {

    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void close() {
        app.pause().stop().destroy();
    }

    @Test
    public void threeDiceAndThreeCoinsShowTheFaceOfTheirRolledValue() throws Exception {
        FragmentDice dice = (FragmentDice) ToolsTestScreens.open(app.get(), R.id.title_drawer_dice);
        // Threads alive before the clicks, so the ones the clicks start can be told apart.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());

        dice.getView().findViewById(R.id.diceRollThree).performClick();
        dice.getView().findViewById(R.id.DiceFlipThree).performClick();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Java names unnamed threads "Thread-" plus a number; each new one gets up to 10 s to
            // finish.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
        // Runs the view updates those threads posted to the main looper.
        ToolsTestScreens.idle();

        for (int i = 0; i < 3; i++) {
            int value = FragmentDice.getDiceValues(dice)[i];
            assertTrue(value >= 0 && value < 6);
            // The value indexes the face array, 0 to 5 for dice and 0 or 1 for coins, and the view
            // must hold that very drawable.
            assertSame(FragmentDice.getDiceFaces(dice)[value], FragmentDice.getDiceViews(dice)[i].getDrawable());
            int side = FragmentDice.getCoinValues(dice)[i];
            assertTrue(side == 0 || side == 1);
            assertSame(FragmentDice.getCoinFaces(dice)[side], FragmentDice.getCoinViews(dice)[i].getDrawable());
        }
    }
}
