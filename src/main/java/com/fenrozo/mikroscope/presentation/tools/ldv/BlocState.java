/*
 * Cell states, each tied to an int code; fromInt maps a code back to its state and returns EMPTY
 * for any code it does not know.
 */
package com.fenrozo.mikroscope.presentation.tools.ldv;

public enum BlocState {
    HERO(-1),
    EMPTY(0),
    TREE(1),
    BLOCKED(2);

    private int value;

    BlocState(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static BlocState fromInt(int i) {
        for (BlocState cl : BlocState.values()) {
            if (cl.getValue() == i) {
                return cl;
            }
        }
        return BlocState.EMPTY;
    }

}
