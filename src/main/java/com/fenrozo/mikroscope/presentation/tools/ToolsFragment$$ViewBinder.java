/*
 * Butter Knife binder that fills ToolsFragment's tab strip and pager fields from the inflated view
 * in bind and sets them back to null in unbind. ToolsFragment reaches it through ButterKnife.bind
 * and ButterKnife.unbind.
 */
package com.fenrozo.mikroscope.presentation.tools;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrozo.mikroscope.R;

// Generated code from Butter Knife. Do not modify!
public class ToolsFragment$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.tools.ToolsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with the id, so both fields are non-null
    // once bind returns.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
