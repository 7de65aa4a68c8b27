/*
 * Makes every child view of this layout a toggle whose clicks come back to this view, and keeps
 * exactly one child drawn as checked. When inflation ends, each child gets this view as its click
 * listener and the stored position is painted. A click finds the child's index and repaints
 * through setCheckedTogglePosition before it calls the listener, so the listener already sees the
 * new state drawn. checkedPosition is the only state that the click path and the code-driven
 * setter share.
 */
package com.fenrozo.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of toggles, one per child view of the layout, of which exactly one is checked. A tap on
 * a toggle checks it and tells the listener; setting the position from code does not.
 */
public class ToggleSwitch extends LinearLayout implements View.OnClickListener {

    /**
     * Told the position of the toggle the user checked.
     */
    public static abstract class OnToggleSwitchChangeListener {
        public abstract void onToggleSwitchChangeListener(int position);
    }

    private static final int CHECKED_BACKGROUND = Color.rgb(0, 150, 136);
    private static final int UNCHECKED_BACKGROUND = Color.rgb(224, 224, 224);

    /**
     * Starts at 0, so the first child shows as checked after inflation unless the setter is called
     * with another position.
     */
    private int checkedPosition = 0;
    private OnToggleSwitchChangeListener listener;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        // Applies the stored position again now that the children exist, so a position set before
        // inflation still shows.
        setCheckedTogglePosition(checkedPosition);
    }

    @Override
    public void onClick(View toggle) {
        // The child's index in the layout is the position, so child order defines positions: the
        // third child is position 2.
        int position = indexOfChild(toggle);
        setCheckedTogglePosition(position);
        if (listener != null) {
            listener.onToggleSwitchChangeListener(position);
        }
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    /**
     * There is no bounds check: with three children and position 5, all three toggles get the
     * unchecked look, yet the getter still returns 5.
     */
    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View toggle = getChildAt(i);
            toggle.setSelected(i == position);
            toggle.setBackgroundColor(i == position ? CHECKED_BACKGROUND : UNCHECKED_BACKGROUND);
            // Only text views get their text colour switched; other child types change only their
            // selected state and background.
            if (toggle instanceof TextView) {
                ((TextView) toggle).setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
            }
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }
}
