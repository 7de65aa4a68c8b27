/*
 * Binds the fragment's add button, connect button, swipe layout and coordinator from the inflated
 * view into its fields, attaching the add and connect click listeners along the way. Each
 * findRequiredView fails if its id is missing from the layout, and unbind clears the four fields
 * so the views can be released.
 */
package com.fenrozo.mikroscope.presentation.team.list;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrozo.mikroscope.R;

import unnamed.TeamListCreateClickListener;
import unnamed.TeamListConnectClickListener;

public class TeamListFragment$$ViewBinder<T extends TeamListFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fabAdd, "field 'mBtnAdd' and method 'createNewTeam'");
        target.mBtnAdd = finder.castView(view, R.id.fabAdd, "field 'mBtnAdd'");
        view.setOnClickListener(
                new TeamListCreateClickListener(this,target)
        );

        view = finder.findRequiredView(source, R.id.btnConnect, "field 'mBtnConnect' and method 'connect'");
        target.mBtnConnect = finder.castView(view, R.id.btnConnect, "field 'mBtnConnect'");
        view.setOnClickListener(
                new TeamListConnectClickListener(this,target)
        );

        view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
        target.mSwipe = finder.castView(view, R.id.swipe, "field 'mSwipe'");

        view = finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
        target.mCoordinator = finder.castView(view, R.id.coordinator, "field 'mCoordinator'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here, and the click listeners stay on the views.
        target.mBtnAdd = null;
        target.mBtnConnect = null;
        target.mSwipe = null;
        target.mCoordinator = null;
    }
}
