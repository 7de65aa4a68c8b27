package com.fenrozo.mikroscope.presentation.figurine.list;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import unnamed.ListFigurineFilterClickListener;

/**
 * findRequiredView fails if any of the three views is missing from the layout. The filter button
 * also receives its click listener here.
 */
public class ListFigurineFragment$$ViewBinder<T extends ListFigurineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624264, "field 'mBtnFiltre' and method 'showPickerFilter'");
    target.mBtnFiltre = finder.castView(view, 2131624264, "field 'mBtnFiltre'");
    view.setOnClickListener(new ListFigurineFilterClickListener(this, target));
    view = finder.findRequiredView(source, 2131624263, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, 2131624263, "field 'mSwipe'");
    view = finder.findRequiredView(source, 2131624218, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, 2131624218, "field 'mCoordinator'");
  }

  /**
   * Drops the view references so the fragment no longer holds views after they are destroyed.
   */
  @Override public void unbind(T target) {
    target.mBtnFiltre = null;
    target.mSwipe = null;
    target.mCoordinator = null;
  }
}
