/*
 * Hosts the reward list. onCreateView binds a ListView to an AdapterReward over all rewards from
 * the static database, onResume posts an event carrying the reward drawer item's id, and
 * setFilterText sends search text to the adapter's filter.
 */
package com.fenrozo.mikroscope.presentation.tools.reward;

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
 * Fragment of the list of loot gains
 */
public class FragmentListReward extends Fragment {
	// fragment constants
	public static final String FRAGMENT_TAG = "LIST_REWARDS";

	/**
	 * The arguments are an empty Bundle, so no state is passed in.
	 */
	public static FragmentListReward newInstance() {
		FragmentListReward fragment = new FragmentListReward();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	public AdapterReward mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_listdetails, null);


        ListView listView = (ListView) rootView.findViewById(R.id.listviewdetails);
        // Uses the reward row layout. A fresh adapter on each view creation means the list starts
        // unfiltered.
        mAdapter = new AdapterReward(getActivity(), R.layout.item_list_reward, StaticDatabaseService.getAllRewards());
        listView.setAdapter(mAdapter);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_reward));
	}

	/**
	 * Only valid after onCreateView has set mAdapter. Earlier calls hit a null adapter.
	 */
	public void setFilterText(String filterText){
        mAdapter.getFilter().filter(filterText);
        mAdapter.notifyDataSetChanged();
    }
}
