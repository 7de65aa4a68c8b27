/*
 * Screen fragment that hosts the grid view. It sizes the grid in one of two ways: automatically,
 * fitting as many 50 dip cells as the screen allows with the leftover split into margins, or from
 * stored row and column counts. It then wraps the CanvasLDV in a horizontal scroll view holding a
 * vertical one, so grids larger than the screen can be panned. On resume it posts a
 * FragmentAttachedEvent carrying the grid's drawer id.
 */
package com.fenrozo.mikroscope.presentation.tools.ldv;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

public class FragmentLDV extends Fragment {

    public static final String FRAGMENT_TAG = "FRAGMENT_LDV";
    private CanvasLDV canvas;

    public static FragmentLDV newInstance() {
        FragmentLDV mInstance = new FragmentLDV();
        Bundle args = new Bundle();

        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_ldv));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        DisplayMetrics metrics = getActivity().getBaseContext().getResources().getDisplayMetrics();
        // Screen size in dip is pixels divided by density, with 70 dip taken off the height.
        float dpHeight = (metrics.heightPixels / metrics.density) - 70;
        float dpWidth = metrics.widthPixels / metrics.density;
        // Example: 360 dip wide gives 7 columns and a remainder of 10, so marginLeft is 5 - 2 = 3.
        // A height of 640 dip becomes 570, giving 11 rows, a remainder of 20 and a marginTop of 8.
        int nbCol = (int) ((dpWidth) / CanvasLDV.CELL_DIP_SIZE);
        double totalLeftMargin = dpWidth % CanvasLDV.CELL_DIP_SIZE;
        int marginLeft = (int) (totalLeftMargin / 2) - 2;

        int nbRow = (int) ((dpHeight) / CanvasLDV.CELL_DIP_SIZE);
        double totalTopMargin = dpHeight % CanvasLDV.CELL_DIP_SIZE;
        int marginTop = (int) (totalTopMargin / 2) - 2;

        L.debug("dpHeight:", String.valueOf(dpHeight));
        L.debug("dpWidth:", String.valueOf(dpWidth));
        L.debug("nbCol:", String.valueOf(nbCol));
        L.debug("totalLeftMargin:", String.valueOf(totalLeftMargin));
        L.debug("marginLeft:", String.valueOf(marginLeft));
        L.debug("nbRow:", String.valueOf(nbRow));
        L.debug("totalTopMargin:", String.valueOf(totalTopMargin));
        L.debug("marginTop:", String.valueOf(marginTop));

        // Manual mode replaces the computed values with the stored counts and fixed 10 dip
        // margins.
        if (!PreferencesManager.getInstance().getLdvAuto()) {
            marginTop = 10;
            marginLeft = 10;
            nbRow = PreferencesManager.getInstance().getLdvNumOfRows();
            nbCol = PreferencesManager.getInstance().getLdvNumOfCols();
        }

        canvas = new CanvasLDV(getActivity(), nbRow, nbCol, marginTop, marginLeft);
        canvas.setBackgroundColor(Color.WHITE);

        HorizontalScrollView rootView = new HorizontalScrollView(getActivity());
        ScrollView verticalView = new ScrollView(getActivity());
        rootView.addView(verticalView);
        verticalView.addView(canvas);

        // Make the canvas focusable to get the Key events
        canvas.setFocusable(true);
        canvas.setFocusableInTouchMode(true);

        return rootView;
    }

}
