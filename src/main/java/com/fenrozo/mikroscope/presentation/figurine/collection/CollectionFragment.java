/*
 * Builds the list for the collection screen. In onCreateView it loads all static figurines and the
 * local detail map, pairs them through MixedFigurine.build, and groups them into one
 * CollectionDetail per collection plus one entry for everything. The list is sorted with
 * OrderComparator and passed through a CollectionAdapter to UIService, which fills the
 * LinearLayout container. The data is read again each time the view is created.
 */
package com.fenrozo.mikroscope.presentation.figurine.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.data.dto.core.CollectionDetail;
import com.fenrozo.mikroscope.data.dto.core.MixedFigurine;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.staticdata.dto.Collection;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import unnamed.OrderComparator;

public class CollectionFragment extends Fragment {
    public final static String FRAGMENT_TAG = "DETAIL_COLLECTION";
    private View rootView;

    private LinearLayout container;
    private List<FigurineStatic> staticFigurines;
    private List<MixedFigurine> mixedFigurines;
    private List<CollectionDetail> collectionDetails;
    /**
     * Starts as an empty map, so if loading the details throws the first time, the figurines are
     * still built with no details.
     */
    private Map<Long, List<Figurine>> figurineDetails = new HashMap<>();

    /**
     * The bundle set as arguments is empty, and the shown code reads nothing from it.
     */
    public static CollectionFragment newInstance() {
        CollectionFragment fragmentDetailCollection = new CollectionFragment();
        Bundle args = new Bundle();
        fragmentDetailCollection.setArguments(args);
        return fragmentDetailCollection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.debug("FragmentDetailCollection.onCreate", "Start");
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.debug("FragmentDetailCollection.onCreateView", "Start");

        rootView = inflater.inflate(R.layout.fragment_detail_collection, null);
        L.debug("FragmentDetailCollection.initializeControls", "Start");
        this.container = (LinearLayout) rootView.findViewById(R.id.llContainer);
        L.debug("FragmentDetailCollection.initializeControls", "End");

        L.debug("FragmentDetailCollection.setData", "Start");
        staticFigurines = StaticDatabaseService.getAllFigurines();
        // A failure here is only logged at debug level and the screen still shows; the map keeps
        // its previous value.
        try {
            figurineDetails = LocalDatabaseService.getAllFigurineDetailMap();
        } catch(Exception ex) {
            Timber.d(ex, "Error in create figurine Map");
        }
        mixedFigurines = MixedFigurine.build(staticFigurines, figurineDetails);

        collectionDetails = new ArrayList<>();
        // The first entry, with both id and order set to -1, covers every figurine across all
        // collections.
        collectionDetails.add(new CollectionDetail(-1L, getString(R.string.common_all), -1L, mixedFigurines));
        List<Collection> collections = StaticDatabaseService.getAllCollections();
        for (Collection collection : collections) {
            List<MixedFigurine> items = new ArrayList<>();
            for(MixedFigurine figurine : mixedFigurines ) {
                // Ids are compared as long values, so equal ids match by value even though getId
                // returns a boxed Long. A collection without figurines still gets an entry with an
                // empty list.
                if (figurine.StaticFigurine.getCollectionId() == collection.getId().longValue()) {
                    items.add(figurine);
                }
            }
            collectionDetails.add(new CollectionDetail(collection.getId(), collection.getLabel(), Long.valueOf(collection.getOrder()), items));
        }

        Collections.sort(collectionDetails, new OrderComparator(this));
        CollectionAdapter adapter = new CollectionAdapter(getActivity(), R.layout.item_collection, collectionDetails);
        // The container is a LinearLayout, not an AdapterView, so the adapter's rows are placed
        // there through UIService.
        UIService.LoadLinearLayoutFromAdapter(this.container, adapter);

        L.debug("FragmentDetailCollection.setData", "End");

        L.debug("FragmentDetailCollection.onCreateView", "Ends");
        return rootView;
    }
}
