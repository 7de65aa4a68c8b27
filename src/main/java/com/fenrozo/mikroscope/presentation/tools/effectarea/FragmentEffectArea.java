package com.fenrozo.mikroscope.presentation.tools.effectarea;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.control.FlowLayout;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;
import com.fenrozo.mikroscope.staticdata.dto.EffectArea;

import java.util.List;

/**
 * Lists every effect area as label-and-icon rows laid out in a FlowLayout.
 */
public class FragmentEffectArea extends Fragment {

    /**
     * Fragment FRAGMENT_TAG
     */
    public final static String FRAGMENT_TAG = "EFFECT_AREA";

    /**
     * FlowLayout object
     */
    private FlowLayout flowLayout;

    /**
     * List that will hold the effect areas
     */
    private List<EffectArea> effectAreas;

    /**
     * Main UI View
     */
    private View rootView;

    /**
     * Fragment factory method, using newInstance instead of constructor
     * @return new instance of this fragment
     */
    public static FragmentEffectArea newInstance() {
        // Sets empty arguments so that getArguments() is never null.
        FragmentEffectArea fragment = new FragmentEffectArea();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        L.debug("FragmentEffectArea.onCreate", "Start");

        // Initialize fragment
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.debug("FragmentEffectArea.onCreateView", "Start");

        // Request new UI
        rootView = inflater.inflate(R.layout.fragment_flow_layout, null);

        L.debug("FragmentEffectArea.initializeControls", "Start");

        // Initialize layouts and controls
        flowLayout = (FlowLayout) rootView.findViewById(R.id.flow_layout);

        L.debug("FragmentEffectArea.initializeControls", "End");

        // Initialize data
        L.debug("FragmentEffectArea.setData", "Start");

        // Reloaded each time the view is created. The adapter is used only to fill flowLayout
        // through UIService and is not kept afterwards.
        effectAreas = StaticDatabaseService.getAllEffectAreas();

        // Create ArrayAdapter
        AdapterEffectArea adapterEffectArea = new AdapterEffectArea(getActivity(), R.layout.list_row_label_and_left_icon, effectAreas);

        // Call function in UIService that loads lists of given array adapter into flow controls
        UIService.LoadFlowLayoutFromAdapter(getActivity().getBaseContext(), flowLayout, adapterEffectArea, null);

        L.debug("FragmentEffectArea.setData", "End");

        L.debug("FragmentEffectArea.onCreateView", "Ends");

        return rootView;
    }

    @Override
    public void onResume() {
        // The attached event is posted on every resume, not only on first attach, so subscribers
        // see it each time the fragment returns to the foreground.
        super.onResume();

        // Notify that this fragment is attached
        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_effect));
    }
}
