/*
 * Handles a choice from a figurine's popup list. Row 0 opens the figurine detail dialog and row 1
 * deletes the figurine. Rows beyond 1 do nothing else.
 */
package unnamed;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.figurine.detail.FigurineDetailFragment;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final FigurineDetailFragment fragment;
    final Figurine figurine;
    final ListPopupWindow popup;

    public PopupItemClickListener(FigurineDetailFragment fragment, Figurine figurine, ListPopupWindow popup) {
        this.fragment = fragment;
        this.figurine = figurine;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            FigurineDetailFragment.showFigurineDetailDialog(this.fragment, this.figurine);
        }

        if (position == 1) {
            FigurineDetailFragment.deleteFigurine(this.fragment, this.figurine);
        }

        // The popup is dismissed after every choice, including rows that trigger no action, so it
        // never stays open after a pick.
        this.popup.dismiss();
    }
}
