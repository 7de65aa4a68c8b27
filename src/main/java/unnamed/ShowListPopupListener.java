/*
 * On click, calls the fragment's showListPopup with the captured ImageButton and the clicked
 * view's tag cast to Figurine.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.figurine.detail.FigurineDetailFragment;

public final class ShowListPopupListener implements View.OnClickListener {
    final FigurineDetailFragment fragment;
    final ImageButton button;

    public ShowListPopupListener(FigurineDetailFragment fragment, ImageButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    /**
     * The tag must be a Figurine or null, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void onClick(View v) {
        this.fragment.showListPopup(this.button, (Figurine) v.getTag());
    }
}
