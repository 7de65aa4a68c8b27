/*
 * Binds the toolbar of a PreferenceActivity layout into its mToolbar field. bind looks the view up
 * by id in the given source, and unbind sets the field back to null.
 */
package com.fenrozo.mikroscope.presentation.preference;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fenrozo.mikroscope.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PreferenceActivity$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.preference.PreferenceActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this field description when the id is absent, so a bind that
        // completes always leaves mToolbar set.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;

    }
}
