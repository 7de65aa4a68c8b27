/*
 * On click, passes three values to PopupFactory.showPopupPowers: the fragment's activity, the
 * captured TextView and the clicked view's tag cast to Power.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrozo.mikroscope.domain.factory.PopupFactory;
import com.fenrozo.mikroscope.presentation.figurine.detail.FigurineDetailFragment;
import com.fenrozo.mikroscope.staticdata.dto.Power;

/**
 * Handles a click on a power. Shows a popup with more information.
 */
public final class PowerClickListener implements View.OnClickListener {
    final FigurineDetailFragment fragment;
    final TextView textView;

    public PowerClickListener(FigurineDetailFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // getActivity() is read at click time and returns null if the fragment is detached. The
        // tag must be a Power or null.
        PopupFactory.showPopupPowers(this.fragment.getActivity(), textView, (Power) v.getTag());
    }
}
