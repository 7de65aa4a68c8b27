package com.fenrozo.mikroscope.presentation.tools;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class ToolsFragment$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.tools.ToolsFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if either view is missing, so bind never leaves these fields null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624255, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, 2131624255, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131624256, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624256, "field 'mViewPager'");
  }

  /**
   * Drops the view references so the destroyed hierarchy is not kept alive.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
