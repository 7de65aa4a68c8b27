/*
 * Connects LoginActivity's fields to views in its layout and wires its three clickable views. bind
 * looks up each required view and casts it into the matching field. For the login button, sign-up
 * link and forget link it also sets a click listener built from this binder and the activity.
 * unbind nulls every bound field so the activity stops holding view references. A missing id makes
 * findRequiredView fail, naming the field or method in the quoted description.
 */
package com.fenrozo.mikroscope.presentation.user.connect;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;

import unnamed.LoginButtonClickListener;
import unnamed.LoginSignUpClickListener;
import unnamed.LoginForgetPasswordClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mEmailText = finder.castView(finder.findRequiredView(source, R.id.email_text, "field 'mEmailText'"), R.id.email_text, "field 'mEmailText'");
        target.mPasswordText = finder.castView(finder.findRequiredView(source, R.id.password_text, "field 'mPasswordText'"), R.id.password_text, "field 'mPasswordText'");
        // Each clickable view is looked up once, then both stored in its field and given a
        // listener. The same variable is reassigned for the next two views.
        View view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'login'");
        target.mLoginButton = finder.castView(view, R.id.login_button, "field 'mLoginButton'");
        view.setOnClickListener(new LoginButtonClickListener(this, target));
        view = finder.findRequiredView(source, R.id.signup_link, "field 'mSignupLink' and method 'signUp'");
        target.mSignupLink = finder.castView(view, R.id.signup_link, "field 'mSignupLink'");
        view.setOnClickListener(new LoginSignUpClickListener(this, target));
        view = finder.findRequiredView(source, R.id.forget_link, "field 'mForgetLink' and method 'forget'");
        target.mForgetLink = finder.castView(view, R.id.forget_link, "field 'mForgetLink'");
        view.setOnClickListener(new LoginForgetPasswordClickListener(this, target));

    }

    @Override
    public void unbind(T target) {
        target.mEmailText = null;
        target.mPasswordText = null;
        target.mLoginButton = null;
        target.mSignupLink = null;
        target.mForgetLink = null;

    }
}
