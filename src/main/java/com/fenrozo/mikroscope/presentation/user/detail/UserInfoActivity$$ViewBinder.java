package com.fenrozo.mikroscope.presentation.user.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import unnamed.EditAvatarClickListener;
import unnamed.EditLocationClickListener;
import unnamed.LogoutClickListener;
import unnamed.ResetClickListener;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624063, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131624063, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131624072, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, 2131624072, "field 'mAvatar'");
    view = finder.findRequiredView(source, 2131624074, "field 'mName'");
    target.mName = finder.castView(view, 2131624074, "field 'mName'");
    view = finder.findRequiredView(source, 2131624076, "field 'mEmail'");
    target.mEmail = finder.castView(view, 2131624076, "field 'mEmail'");
    view = finder.findRequiredView(source, 2131624078, "field 'mLocation'");
    target.mLocation = finder.castView(view, 2131624078, "field 'mLocation'");
    // One lookup serves both the field and the click listener for the same view.
    view = finder.findRequiredView(source, 2131624082, "field 'mLogoutButton' and method 'logout'");
    target.mLogoutButton = finder.castView(view, 2131624082, "field 'mLogoutButton'");
    view.setOnClickListener(
      new LogoutClickListener(this, target));
    view = finder.findRequiredView(source, 2131624081, "field 'mResetButton' and method 'reset'");
    target.mResetButton = finder.castView(view, 2131624081, "field 'mResetButton'");
    view.setOnClickListener(
      new ResetClickListener(this, target));
    view = finder.findRequiredView(source, 2131624073, "field 'mEditAvatarButton' and method 'editAvatar'");
    target.mEditAvatarButton = finder.castView(view, 2131624073, "field 'mEditAvatarButton'");
    view.setOnClickListener(
      new EditAvatarClickListener(this, target));
    view = finder.findRequiredView(source, 2131624079, "field 'mEditLocationButton' and method 'editLocation'");
    target.mEditLocationButton = finder.castView(view, 2131624079, "field 'mEditLocationButton'");
    view.setOnClickListener(
      new EditLocationClickListener(this, target));
    view = finder.findRequiredView(source, 2131624075, "field 'mImgEmail'");
    target.mImgEmail = finder.castView(view, 2131624075, "field 'mImgEmail'");
    view = finder.findRequiredView(source, 2131624080, "field 'mChkCanBeContacted'");
    target.mChkCanBeContacted = finder.castView(view, 2131624080, "field 'mChkCanBeContacted'");
  }

  /**
   * Clears every field that bind sets, so the activity keeps no view references after unbinding.
   * Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mAvatar = null;
    target.mName = null;
    target.mEmail = null;
    target.mLocation = null;
    target.mLogoutButton = null;
    target.mResetButton = null;
    target.mEditAvatarButton = null;
    target.mEditLocationButton = null;
    target.mImgEmail = null;
    target.mChkCanBeContacted = null;
  }
}
