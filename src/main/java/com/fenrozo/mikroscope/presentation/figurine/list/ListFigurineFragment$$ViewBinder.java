/*
 * Attaches the fragment's filter button, swipe-to-refresh layout and coordinator layout to the
 * target's fields by looking up each id in the given source, and sets a click listener on the
 * filter button. unbind clears the same three fields, so the fragment must not use them after
 * unbinding until bind runs again.
 */
package com.fenrozo.mikroscope.presentation.figurine.list;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;

import unnamed.ListFigurineFilterClickListener;

public class ListFigurineFragment$$ViewBinder<T extends ListFigurineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field and method in that error, so layout and binder ids must stay in step.
    view = finder.findRequiredView(source, R.id.btn_filter, "field 'mBtnFiltre' and method 'showPickerFilter'");
    target.mBtnFiltre = finder.castView(view, R.id.btn_filter, "field 'mBtnFiltre'");
    view.setOnClickListener(new ListFigurineFilterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.swipe2refresh, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.swipe2refresh, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, R.id.coordinator, "field 'mCoordinator'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on views from a destroyed layout.
    target.mBtnFiltre = null;
    target.mSwipe = null;
    target.mCoordinator = null;
  }
}
