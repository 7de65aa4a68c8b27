/*
 * Runs the sign-in screen. It pre-fills the email from preferences, validates input, runs the
 * login call in the background and hands the result to a continuation on the UI thread. login
 * disables the button and shows a progress dialog before starting the task, and the continuation
 * is given this activity and that dialog. onLoginSuccess, onLoginFailed and onServiceUnavailable
 * each re-enable the button. Sign-up runs as a separate activity started for a result; a
 * successful sign-up returns here to fill the email and show a confirmation. The forget link opens
 * a popup asking for an email.
 */
package com.fenrozo.mikroscope.presentation.user.connect;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import timber.log.Timber;

import unnamed.LoginContinuation;
import unnamed.LoginCallable;
import unnamed.LoginDialogDismissListener;
import unnamed.LoginErrorDismissListener;
import unnamed.LoginResetClickListener;

public class LoginActivity extends AppCompatActivity {
	/**
	 * Request code matched in onActivityResult to recognise the sign-up result.
	 */
	private static final int REQUEST_SIGNUP = 0;
	/**
	 * Intent extra; when true, onCreate opens sign-up straight away.
	 */
	public static final String START_SIGNUP_FIRST = "START_SIGNUP_FIRST";

	@Bind(R.id.email_text)
	EditText mEmailText;
	@Bind(R.id.password_text)
	EditText mPasswordText;
	@Bind(R.id.login_button)
	Button mLoginButton;
	@Bind(R.id.signup_link)
	TextView mSignupLink;
	@Bind(R.id.forget_link)
	TextView mForgetLink;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

        mEmailText.setText(PreferencesManager.getInstance().getLastLoginUsed());

        Bundle extra= getIntent().getExtras();
        // Missing extras and a missing key both count as false.
        boolean start= (extra!=null)? extra.getBoolean(START_SIGNUP_FIRST, false): false;
        if (start){
            signUp();
        }
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only RESULT_OK from sign-up acts; any other result leaves the form as it was.
	if (requestCode == REQUEST_SIGNUP) {
		if (resultCode == RESULT_OK) {
			// SignupActivity saves the new email as the last login before finishing, so reading it
			// here fills the form with the account just made.
			String user= PreferencesManager.getInstance().getLastLoginUsed();
			mEmailText.setText(user);
            final AlertDialog popup = new AlertDialog.Builder(this).create();
            popup.setTitle(R.string.signup_success_title);
            popup.setMessage(getString(R.string.signup_success_message)+" "+user);
            popup.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.button_ok), new LoginDialogDismissListener(this));
            popup.show();
		}
	}
}

	@OnClick(R.id.forget_link)
	public void forget(){
		final AlertDialog popup = new AlertDialog.Builder(this).create();
		popup.setTitle(getString(R.string.forget_title));
		popup.setMessage(getString(R.string.forget_message));
		final EditText emailInput = new EditText(this);
		// Email keyboard for the reset field, which is pre-filled with the last login.
		emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
		emailInput.setText(PreferencesManager.getInstance().getLastLoginUsed());
		popup.setView(emailInput);
		popup.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.button_cancel), new LoginErrorDismissListener(this));
		popup.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_ok), new LoginResetClickListener(this, emailInput));
		popup.show();
	}


	@OnClick(R.id.signup_link)
	public void signUp() {
		// Start SignUp activity
		Intent intent = new Intent(getApplicationContext(), SignupActivity.class);
		startActivityForResult(intent, REQUEST_SIGNUP);
	}

	@OnClick(R.id.login_button)
	public void login(){
		Timber.d("Start Login");

		// Invalid input stops here before any background work; validate has already marked the
		// offending fields.
		if (!validate()) {
			onLoginFailed();
			return;
		}

		// Disabled so a second tap cannot start a parallel login; the outcome methods turn it back
		// on.
		mLoginButton.setEnabled(false);

		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
        progressDialog.setTitle(getString(R.string.please_wait));
		progressDialog.setMessage(getString(R.string.start_login) + " ...");
		progressDialog.show();

		String email = mEmailText.getText().toString();
		String password = mPasswordText.getText().toString();

		// The callable runs off the UI thread with the entered credentials, and the continuation
		// runs on the UI thread, so it may touch views.
		Task.callInBackground(new LoginCallable(this, email, password)).continueWith(
				new LoginContinuation(this, progressDialog),	Task.UI_THREAD_EXECUTOR);
	}

	public void onLoginSuccess() {
		mLoginButton.setEnabled(true);

		// Do a first sync in background
        Intent syncServiceIntent = new Intent(this, SyncIntentService.class);
        // Started as a service, so the first sync is not tied to this activity, which finishes
        // right after.
        syncServiceIntent.putExtra("CLASSNAME", "all");
        startService(syncServiceIntent);

		// Saved so the next launch and the reset popup start with this email.
		PreferencesManager.getInstance().setLastLoginUsed(mEmailText.getText().toString());
		finish();
	}

	public void onLoginFailed() {
		Toast.makeText(getBaseContext(), getString(R.string.login_failed), Toast.LENGTH_LONG).show();
		mLoginButton.setEnabled(true);
	}

	public void onServiceUnavailable() {
		Toast.makeText(getBaseContext(), getString(R.string.service_unavailable) + " " + getString(R.string.retry), Toast.LENGTH_LONG).show();
		mLoginButton.setEnabled(true);
	}


	public boolean validate() {
		boolean valid = true;

		String email = mEmailText.getText().toString();
		String password = mPasswordText.getText().toString();

		if (email.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			mEmailText.setError(getString(R.string.email_validation_error));
			valid = false;
		} else {
			mEmailText.setError(null);
		}

		// Length must be 4 to 10 inclusive: 3 characters fails, 4 and 10 pass, and 11 fails. The
		// empty case is also caught by the length test.
		if (password.isEmpty() || password.length() < 4 || password.length() > 10) {
			mPasswordText.setError(getString(R.string.password_validation_error));
			valid = false;
		} else {
			mPasswordText.setError(null);
		}

		return valid;
	}
}
