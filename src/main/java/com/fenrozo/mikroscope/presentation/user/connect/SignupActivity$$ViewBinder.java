/*
 * Connects SignupActivity's six fields to views in its layout and wires two of them to clicks.
 * bind looks up each required view and casts it into its field. The sign-up button and login link
 * also get listeners built from this binder and the activity, while the forget link is only bound.
 * unbind nulls all six fields. Any id missing from the layout makes findRequiredView fail with the
 * quoted description.
 */
package com.fenrozo.mikroscope.presentation.user.connect;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;

import unnamed.SignupClickListener;
import unnamed.SignupCloseListener;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mNameText = finder.castView(finder.findRequiredView(source, R.id.name_text, "field 'mNameText'"), R.id.name_text, "field 'mNameText'");
        target.mEmailText = finder.castView(finder.findRequiredView(source, R.id.email_text, "field 'mEmailText'"), R.id.email_text, "field 'mEmailText'");
        target.mPasswordText = finder.castView(finder.findRequiredView(source, R.id.password_text, "field 'mPasswordText'"), R.id.password_text, "field 'mPasswordText'");
        View view = finder.findRequiredView(source, R.id.signup_button, "field 'mSignupButton' and method 'signup'");
        target.mSignupButton = finder.castView(view, R.id.signup_button, "field 'mSignupButton'");
        view.setOnClickListener(new SignupClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_link, "field 'mLoginLink' and method 'close'");
        target.mLoginLink = finder.castView(view, R.id.login_link, "field 'mLoginLink'");
        view.setOnClickListener(new SignupCloseListener(this, target));
        // Bound only, with no click listener, unlike the login screen's forget link.
        target.mForgetLink = finder.castView(finder.findRequiredView(source, R.id.forget_link, "field 'mForgetLink'"), R.id.forget_link, "field 'mForgetLink'");

    }

    @Override
    public void unbind(T target) {
        target.mNameText = null;
        target.mEmailText = null;
        target.mPasswordText = null;
        target.mSignupButton = null;
        target.mLoginLink = null;
        target.mForgetLink = null;
    }
}
