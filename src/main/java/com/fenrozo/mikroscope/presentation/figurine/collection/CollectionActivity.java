/*
 * Hosts the collection screen. It makes the layout's toolbar the action bar, with an up arrow and
 * the collection title, and places a CollectionFragment in the container.
 */
package com.fenrozo.mikroscope.presentation.figurine.collection;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.fenrozo.mikroscope.R;

public class CollectionActivity extends ActionBarActivity
{
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The action bar setup runs only when the layout has a toolbar view.
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.tab_collection));
        }
        // On re-creation the fragment manager restores the earlier fragment itself, so replacing
        // only on a fresh start avoids building a second one.
        if (savedInstanceState == null)
        {
            CollectionFragment fragmentDetailCollection = CollectionFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_collection, fragmentDetailCollection, CollectionFragment.FRAGMENT_TAG).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = true;
        // The up arrow runs the back action and reports the item as handled; every other item goes
        // to the default handling.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        else
        {
            onOptionsItemSelected = super.onOptionsItemSelected(item);
        }

        return onOptionsItemSelected;
    }
}
