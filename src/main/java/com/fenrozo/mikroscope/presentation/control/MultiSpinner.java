package com.fenrozo.mikroscope.presentation.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fenrozo.mikroscope.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DialogCancelListener;

/**
 * A spinner that opens a multiple-choice list. It shows the chosen items joined by commas, or the
 * "all" text when every item or none is chosen.
 */
public class MultiSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnCancelListener {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private List<String> items = new ArrayList<>();
    private boolean[] selected = new boolean[0];
    private String allText;
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every item starts chosen.
     */
    public void setItems(List<String> items, String allText, MultiSpinnerListener listener) {
        this.items = items;
        this.allText = allText;
        this.listener = listener;
        selected = new boolean[items.size()];
        Arrays.fill(selected, true);
        updateText();
    }

    /**
     * Chooses exactly the items whose label is in the list.
     */
    public void setSelection(List<String> selection) {
        for (int i = 0; i < items.size(); i++) {
            selected[i] = selection.contains(items.get(i));
        }
        updateText();
    }

    public boolean isAllSelected() {
        for (boolean b : selected) {
            if (!b) return false;
        }
        return true;
    }

    public List<Integer> getSelectedItemsPosition() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) positions.add(i);
        }
        return positions;
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items.toArray(new CharSequence[items.size()]), selected, this)
                .setPositiveButton(android.R.string.ok, new DialogCancelListener(this))
                .setOnCancelListener(this)
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        updateText();
        listener.onItemsSelected(selected);
    }

    private void updateText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) {
                if (text.length() > 0) text.append(", ");
                text.append(items.get(i));
            }
        }
        String shown = (isAllSelected() || text.length() == 0) ? allText : text.toString();
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, new String[]{shown}));
    }
}
