/*
 * Copies the fragment's two views from an inflated layout into its fields by id, failing if a
 * required view is absent, and clears both fields again on unbind so a destroyed view isn't held.
 */
package com.fenrozo.mikroscope.presentation.user.nearest_player;

import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;

public class ListNearestPlayerFragment$$ViewBinder<T extends ListNearestPlayerFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSwipe = finder.castView(finder.findRequiredView(source, R.id.swipe2refresh, "field 'mSwipe'"), R.id.swipe2refresh, "field 'mSwipe'");
    target.mCoordinator = finder.castView(finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'"), R.id.coordinator, "field 'mCoordinator'");
  }

  @Override public void unbind(T target) {
    target.mSwipe = null;
    target.mCoordinator = null;
  }
}
