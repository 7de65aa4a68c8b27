/*
 * Hosts the power list. onCreateView fills a ListView with an AdapterPower over all powers from
 * the static database, onResume posts an event carrying the power drawer item's id, and
 * setFilterText passes search text to the adapter's filter.
 */
package com.fenrozo.mikroscope.presentation.tools.power;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;

/**
 * Fragment with the list of all the powers
 */
public class FragmentListPower extends Fragment {

	// fragment constants
	public static final String FRAGMENT_TAG = "LIST_POWERS";

	/**
	 * The arguments are an empty Bundle, so nothing is passed in.
	 */
	public static FragmentListPower newInstance() {
		FragmentListPower fragment = new FragmentListPower();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

    public AdapterPower mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.fragment_listdetails, null);


        ListView listView = (ListView) rootView.findViewById(R.id.listviewdetails);
        // A new adapter is built on each view creation, so the list starts unfiltered.
        mAdapter = new AdapterPower(getActivity(), R.layout.item_list, StaticDatabaseService.getAllPowers());
        listView.setAdapter(mAdapter);

        return rootView;
    }

	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_power));
	}

    /**
     * Must run after onCreateView, because mAdapter is null until then.
     */
    public void setFilterText(String filterText){
        mAdapter.getFilter().filter(filterText);
        mAdapter.notifyDataSetChanged();
    }
}
