/*
 * Routes a click on the bound view to the detail fragment's showCurrentImageBack. The
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.figurine.detail.FigurineDetailFragment;
import com.fenrozo.mikroscope.presentation.figurine.detail.FigurineDetailFragment$$ViewBinder;

public final class ShowCurrentImageBackListener extends DebouncingOnClickListener {
    final FigurineDetailFragment$$ViewBinder binder;
    final FigurineDetailFragment fragment;

    public ShowCurrentImageBackListener(FigurineDetailFragment$$ViewBinder binder, FigurineDetailFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Runs in place of onClick, and only for clicks the debouncing base lets through. The clicked
     * view is not used.
     */
    @Override
    public final void doClick(View view) {
        this.fragment.showCurrentImageBack();
    }
}
