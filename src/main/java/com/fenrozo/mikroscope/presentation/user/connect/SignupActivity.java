/*
 * Runs the account-creation screen. signup checks the name, email and password, then disables the
 * button and shows a progress dialog. It then runs a SignupCallable in the background with those
 * values and the current language, with a SignupContinuation run on the UI thread that is given
 * this activity and the dialog. The public outcome methods each re-enable the button. Success
 * stores the email as the last login, returns RESULT_OK and finishes, which LoginActivity reads to
 * fill its form. A duplicate name or email marks the matching field with an error instead of
 * closing.
 */
package com.fenrozo.mikroscope.presentation.user.connect;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import timber.log.Timber;

import unnamed.SignupContinuation;
import unnamed.SignupCallable;

public class SignupActivity extends AppCompatActivity {
    @Bind(R.id.name_text)
    EditText mNameText;
    @Bind(R.id.email_text)
    EditText mEmailText;
    @Bind(R.id.password_text)
    EditText mPasswordText;
    @Bind(R.id.login_link)
    TextView mLoginLink;
    @Bind(R.id.signup_button)
    Button mSignupButton;
    @Bind(R.id.forget_link)
    TextView mForgetLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.login_link)
    public void close(){
        // Finishing without setResult leaves the default cancelled result, so LoginActivity shows
        // no success popup.
        finish();
    }

    @OnClick(R.id.signup_button)
    public void signup(){
        Timber.d("SignupActivity", "Signup");

        if (!validate()) {
            onSignupFailed();
            return;
        }

        mSignupButton.setEnabled(false);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.process_onsite) + " ...");
        progressDialog.show();

        String name = mNameText.getText().toString();
        String email = mEmailText.getText().toString();
        String password = mPasswordText.getText().toString();
        // Read from a static field at tap time, so the language in effect then is the one sent.
        String language= AppContext.CURRENT_LANGAGE;

        Task.callInBackground(new SignupCallable(this, name, email, password, language)).continueWith(
                new SignupContinuation(this, progressDialog),	Task.UI_THREAD_EXECUTOR);
    }


    public void onSignupSuccess() {
        mSignupButton.setEnabled(true);
        // LoginActivity.onActivityResult checks for RESULT_OK before showing its success popup.
        setResult(RESULT_OK, null);
        // Must happen before finish so LoginActivity can read this email when it gets the result.
        PreferencesManager.getInstance().setLastLoginUsed(mEmailText.getText().toString());
        finish();
    }

    public void onServiceUnavailable() {
        Toast.makeText(getBaseContext(), getString(R.string.service_unavailable) + " " + getString(R.string.retry), Toast.LENGTH_LONG).show();
        mSignupButton.setEnabled(true);
    }

    public void onUserAlreadyExists() {
        mSignupButton.setEnabled(true);
        // The error sits on the field itself rather than in a toast, so the user sees which value
        // to change.
        mNameText.setError(getString(R.string.signup_dialog_error));
    }

    public void onEmailAlreadyExists() {
        mSignupButton.setEnabled(true);
        mEmailText.setError(getString(R.string.signup_dialog_error));
    }


    public void onSignupFailed() {
        // Reuses the login_failed text from the login screen.
        Toast.makeText(getBaseContext(), getString(R.string.login_failed), Toast.LENGTH_LONG).show();

        mSignupButton.setEnabled(true);
    }

    public boolean validate() {
        boolean valid = true;

        String name = mNameText.getText().toString();
        String email = mEmailText.getText().toString();
        String password = mPasswordText.getText().toString();

        // A name of 3 characters or fewer fails, for example "bob", while "anna" passes; there is
        // no upper limit.
        if (name.isEmpty() || name.length() < 4) {
            mNameText.setError(getString(R.string.username_validation_error));
            valid = false;
        } else {
            mNameText.setError(null);
        }

        if (email.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmailText.setError(getString(R.string.email_validation_error));
            valid = false;
        } else {
            mEmailText.setError(null);
        }

        // Same 4 to 10 character rule as LoginActivity.validate, so a password accepted here also
        // passes login validation.
        if (password.isEmpty() || password.length() < 4 || password.length() > 10) {
            mPasswordText.setError(getString(R.string.password_validation_error));
            valid = false;
        } else {
            mPasswordText.setError(null);
        }

        return valid;
    }

}
