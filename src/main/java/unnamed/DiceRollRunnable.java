/*
 * Rolls one die of the dice fragment fifty times in a row when run; the die index is fixed at
 * construction.
 */
package unnamed;

import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;

public final class DiceRollRunnable implements Runnable {
    public DiceRollRunnable (FragmentDice dice, int dieIndex) {
        this.dice = dice;
        this.dieIndex = dieIndex;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 50; i++) {
            FragmentDice.rollDice(this.dice, this.dieIndex);
        }
    }

    final FragmentDice dice;
    final int dieIndex;
}
