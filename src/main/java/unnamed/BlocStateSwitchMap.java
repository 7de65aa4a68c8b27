/*
 * Lookup table from BlocState ordinals to case numbers for a switch: HERO maps to 1, TREE to 2,
 * BLOCKED to 3, and any other constant keeps 0.
 */
package unnamed;

import com.fenrozo.mikroscope.presentation.tools.ldv.BlocState;

public final class BlocStateSwitchMap {
    public static final int[] $SwitchMap$com$fenrozo$mikroscope$presentation$tools$ldv$BlocState;

    static {
        // Sized from values(), so every ordinal indexes inside the array.
        $SwitchMap$com$fenrozo$mikroscope$presentation$tools$ldv$BlocState = new int[BlocState.values().length];
        // Each NoSuchFieldError catch lets the table still load when that constant is absent from
        // the BlocState present at run time.
        try {
            BlocStateSwitchMap.$SwitchMap$com$fenrozo$mikroscope$presentation$tools$ldv$BlocState[BlocState.HERO.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            BlocStateSwitchMap.$SwitchMap$com$fenrozo$mikroscope$presentation$tools$ldv$BlocState[BlocState.TREE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            BlocStateSwitchMap.$SwitchMap$com$fenrozo$mikroscope$presentation$tools$ldv$BlocState[BlocState.BLOCKED.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
    }
}
