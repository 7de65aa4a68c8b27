/*
 * Connects the user detail activity's fields to the views in its layout and wires the click
 * handlers for its four buttons. bind() finds each view in the source by resource id, casts it to
 * the type of the target field and assigns it. For the logout, reset, edit-avatar and
 * edit-location buttons it also attaches a click listener built from this binder and the target.
 * unbind() sets the same eleven fields back to null.
 */
package com.fenrozo.mikroscope.presentation.user.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenrozo.mikroscope.R;

import unnamed.EditAvatarClickListener;
import unnamed.EditLocationClickListener;
import unnamed.LogoutClickListener;
import unnamed.ResetClickListener;

/**
 * Generic over any UserInfoActivity subtype, so one binder serves the activity and its subclasses.
 * It writes the activity's fields directly, which requires those fields to be reachable from this
 * package.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  /**
   * The local view variable is reused for each lookup. Each button's listener is set on the same
   * View object that was just cast into the field. The description strings name the field, and for
   * buttons also the method, for ButterKnife's error when a view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
    // This id serves both a field and a click method, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'mLogoutButton' and method 'logout'");
    target.mLogoutButton = finder.castView(view, R.id.btn_logout, "field 'mLogoutButton'");
    view.setOnClickListener(
      new LogoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'mResetButton' and method 'reset'");
    target.mResetButton = finder.castView(view, R.id.btn_reset, "field 'mResetButton'");
    view.setOnClickListener(
      new ResetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_edit_avatar, "field 'mEditAvatarButton' and method 'editAvatar'");
    target.mEditAvatarButton = finder.castView(view, R.id.btn_edit_avatar, "field 'mEditAvatarButton'");
    view.setOnClickListener(
      new EditAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_edit_location, "field 'mEditLocationButton' and method 'editLocation'");
    target.mEditLocationButton = finder.castView(view, R.id.btn_edit_location, "field 'mEditLocationButton'");
    view.setOnClickListener(
      new EditLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imgEmail, "field 'mImgEmail'");
    target.mImgEmail = finder.castView(view, R.id.imgEmail, "field 'mImgEmail'");
    view = finder.findRequiredView(source, R.id.chkCanBeContacted, "field 'mChkCanBeContacted'");
    target.mChkCanBeContacted = finder.castView(view, R.id.chkCanBeContacted, "field 'mChkCanBeContacted'");
  }

  /**
   * Releases the view references so the activity no longer holds them after unbinding. Listeners
   * attached in bind() stay on the views.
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
