/*
 * Tests the line-of-sight grid. With manual sizing the canvas takes its row and column counts from
 * preferences, a tap toggles a tree, and cells hidden behind a tree as seen from the hero are
 * drawn blocked. The options dialog writes the auto flag on each click and resizes the grid on OK.
 * A second test runs Area's blocking rule directly, and the helpers convert dip to pixels and draw
 * the canvas into a bitmap so that cell colours can be read.
 */
package com.fenrozo.mikroscope.presentation.tools.ldv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The line-of-sight grid from the drawer, its options dialog, and the blocking rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentLDVTest {

    /**
     * Opaque ARGB pixels expected at a cell's sample point for a tree, a blocked cell and an empty
     * cell.
     */
    private static final int TREE = 0xFF795548;
    private static final int BLOCKED = 0xFFF44336;
    private static final int EMPTY = 0xFFFFFFFF;

    /**
     * Built after the grid preferences are set.
     */
    private ActivityController<MainActivity> app;

    @After
    public void close() {
        if (app != null) {
            app.pause().stop().destroy();
        }
    }

    @Test
    public void gridTakesTheOptionsAndDrawsTheCellsATreeHides() {
        PreferencesManager.getInstance().setLdvAuto(false);
        PreferencesManager.getInstance().setLdvNumOfRows(4);
        PreferencesManager.getInstance().setLdvNumOfCols(5);
        app = Robolectric.buildActivity(MainActivity.class).setup();
        CanvasLDV grid = grid(ToolsTestScreens.open(app.get(), R.id.title_drawer_ldv));
        // At a density of 1 this is 5 × 50 + 20 = 270 px wide and 4 × 50 + 20 = 220 px high.
        assertSize(grid, 4, 5);

        // a tap on row 1, col 1 plants a tree; the hero stands at row 0, col 0
        tap(grid, 1, 1);
        Bitmap drawn = draw(grid);
        assertEquals(TREE, cell(drawn, grid, 1, 1));
        // (3,3) lies on the line from the hero through the tree, so it is blocked; (1,3) is off
        // that line and stays empty.
        assertEquals(BLOCKED, cell(drawn, grid, 3, 3));
        assertEquals(EMPTY, cell(drawn, grid, 1, 3));
        tap(grid, 1, 1);
        assertEquals(EMPTY, cell(draw(grid), grid, 3, 3));

        // options: auto on and off again, then 6 rows and 3 columns
        shadowOf(app.get()).clickMenuItem(R.id.ldv_settings);
        ToolsTestScreens.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox auto = (CheckBox) dialog.findViewById(R.id.ldv_auto_checkbox);
        assertEquals("Grid size: manual", auto.getText().toString());
        // Each click writes the preference at once; while auto is on, the size bars are disabled.
        auto.performClick();
        assertTrue(PreferencesManager.getInstance().getLdvAuto());
        assertEquals("Grid size: automatic", auto.getText().toString());
        assertFalse(dialog.findViewById(R.id.ldv_rows_seekbar).isEnabled());
        auto.performClick();
        assertFalse(PreferencesManager.getInstance().getLdvAuto());
        drag((SeekBar) dialog.findViewById(R.id.ldv_rows_seekbar), 6);
        drag((SeekBar) dialog.findViewById(R.id.ldv_cols_seekbar), 3);
        assertEquals(app.get().getString(R.string.nbr_rows) + "6", ((TextView) dialog.findViewById(R.id.ldv_rows_label)).getText().toString());
        assertEquals(app.get().getString(R.string.nbr_cols) + "3", ((TextView) dialog.findViewById(R.id.ldv_cols_label)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ToolsTestScreens.idle();
        // The grid is looked up again from the content frame and must now measure 6 rows by 3
        // columns.
        assertSize(grid(app.get().getSupportFragmentManager().findFragmentById(R.id.flContent)), 6, 3);
    }

    @Test
    public void treeHidesTheCellsBehindItFromTheHero() {
        Area area = new Area(4, 4, 10, 0, 0);
        area.setBlocState(1, 1, BlocState.TREE);
        area.setBlocState(0, 0, BlocState.TREE);
        // The hero keeps (0,0) even though a tree was set there.
        area.detectCollision();
        assertEquals(BlocState.HERO, area.getBloc(0, 0).State);
        assertEquals(BlocState.BLOCKED, area.getBloc(2, 2).State);
        assertEquals(BlocState.BLOCKED, area.getBloc(3, 3).State);
        assertEquals(BlocState.EMPTY, area.getBloc(1, 3).State);
        assertEquals(BlocState.EMPTY, area.getBloc(3, 1).State);

        // a tree behind a tree stays a tree; cells come back in sight when the front tree goes
        area.setBlocState(3, 3, BlocState.TREE);
        area.setBlocState(1, 1, BlocState.EMPTY);
        area.detectCollision();
        assertEquals(BlocState.TREE, area.getBloc(3, 3).State);
        assertEquals(BlocState.EMPTY, area.getBloc(2, 2).State);
        // The two calls differ only in the last argument, 5 against 30, and only 30 gives an
        // intersection.
        assertFalse(Area.SegmentIntersectRectangle(10, 10, 20, 20, 0, 0, 30, 5));
        assertTrue(Area.SegmentIntersectRectangle(10, 10, 20, 20, 0, 0, 30, 30));
    }

    private static CanvasLDV grid(android.support.v4.app.Fragment ldv) {
        // The canvas is the first child of the fragment root's first child.
        return (CanvasLDV) ((ViewGroup) ((ViewGroup) ldv.getView()).getChildAt(0)).getChildAt(0);
    }

    private static int px(CanvasLDV grid, int dip) {
        return (int) (dip * grid.getResources().getDisplayMetrics().density);
    }

    /** 50 dip cells and a 10 dip margin on each side. */
    private static void assertSize(CanvasLDV grid, int rows, int cols) {
        // Two zero measure specs mean UNSPECIFIED with no size, so the canvas reports the size it
        // wants.
        grid.measure(0, 0);
        assertEquals(px(grid, CanvasLDV.CELL_DIP_SIZE) * cols + 2 * px(grid, 10), grid.getMeasuredWidth());
        assertEquals(px(grid, CanvasLDV.CELL_DIP_SIZE) * rows + 2 * px(grid, 10), grid.getMeasuredHeight());
    }

    private static void tap(CanvasLDV grid, int row, int col) {
        // Aims at the cell's centre: the 10 dip margin, 50 dip per earlier cell and half a cell,
        // so row 1, col 1 is at (85, 85) dip.
        float x = px(grid, 10 + 50 * col + 25);
        float y = px(grid, 10 + 50 * row + 25);
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Bitmap draw(CanvasLDV grid) {
        // Uses the measured size, so the grid must have been measured first, as assertSize does.
        // The class's native graphics mode makes the pixels what onDraw really painted.
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(grid.getMeasuredWidth(), grid.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A point near the top left of a cell, inside its picture. */
    private static int cell(Bitmap drawn, CanvasLDV grid, int row, int col) {
        // 8 dip in from the cell's corner, so (3,3) samples (168, 168) dip.
        return drawn.getPixel(px(grid, 10 + 50 * col + 8), px(grid, 10 + 50 * row + 8));
    }

    /** A user's drag of the seek bar to a value. */
    private static void drag(SeekBar bar, int value) {
        // Calls the listener around setProgress as a finger drag would, so code that waits for the
        // end of a drag sees the new value.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onStopTrackingTouch(bar);
    }
}
