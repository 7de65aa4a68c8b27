/*
 * Mutable holder for one grid cell: its row, its column, its pixel rectangle (set by Area) and its
 * state.
 */
package com.fenrozo.mikroscope.presentation.tools.ldv;

import android.graphics.Rect;

public class Bloc {
    public int Row;

    public int Col;

    public Rect Rect;

    public BlocState State;

    public Bloc() {
    }

    public Bloc(int row, int col, BlocState state) {
        this.Row = row;
        this.Col = col;
        this.State = state;
    }
}
