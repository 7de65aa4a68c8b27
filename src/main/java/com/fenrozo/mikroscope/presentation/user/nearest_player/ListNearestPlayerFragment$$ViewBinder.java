package com.fenrozo.mikroscope.presentation.user.nearest_player;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Both views are looked up as required and fail fast if missing. unbind nulls them so the fragment
 * drops its view references.
 */
public class ListNearestPlayerFragment$$ViewBinder<T extends ListNearestPlayerFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSwipe = finder.castView((View) finder.findRequiredView(source, 2131624263, "field 'mSwipe'"), 2131624263, "field 'mSwipe'");
    target.mCoordinator = finder.castView((View) finder.findRequiredView(source, 2131624218, "field 'mCoordinator'"), 2131624218, "field 'mCoordinator'");
  }

  @Override public void unbind(T target) {
    target.mSwipe = null;
    target.mCoordinator = null;
  }
}
