/*
 * Shows every additional effect from StaticDatabaseService in a list, announces itself on the
 * event bus each time it resumes, and lets a caller narrow the list by text through setFilterText.
 * mAdapter is only set once onCreateView has run, so setFilterText needs the view to exist.
 */
package com.fenrozo.mikroscope.presentation.tools.additionaleffect;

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

public class FragmentListAdditionalEffect extends Fragment {

    public static final String FRAGMENT_TAG = "LIST_ADDITIONAL_EFFECTS";
    public AdapterAdditionalEffect mAdapter;

    public static FragmentListAdditionalEffect newInstance() {
        FragmentListAdditionalEffect fragment = new FragmentListAdditionalEffect();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.tool_additionaleffect_view, null);

        ListView listView = (ListView) rootView.findViewById(R.id.listview_additionalef);

        mAdapter = new AdapterAdditionalEffect(getActivity(), R.layout.list_tab, StaticDatabaseService.getAllAdditionalEffects());
        listView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so subscribers hear the drawer title id again whenever the
        // fragment comes back to the front.
        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_additional_effect));
    }

    public void setFilterText(String newText) {
        // Filter.filter works asynchronously: the results are published and notified later. The
        // notify below only redraws the list as it stands.
        mAdapter.getFilter().filter(newText);
        mAdapter.notifyDataSetChanged();
    }
}
