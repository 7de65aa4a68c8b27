/*
 * Connects the location screen's two fields, the city label and the toolbar, to their views.
 * unbind() clears both.
 */
package com.fenrozo.mikroscope.presentation.user.location;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrozo.mikroscope.R;

public class UserLocationActivity$$ViewBinder<T extends UserLocationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mCity = null;
    target.mToolbar = null;
  }
}
