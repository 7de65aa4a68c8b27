/*
 * Shows the signed-in user's profile (name, email, location, avatar, contact preference) and lets
 * the user edit or act on it. onCreate binds the views, fills them through bindUserInfo and sets
 * up the toolbar. The views are filled again whenever a started activity returns, or an
 * AvatarChangedEvent arrives on the bus while the screen is resumed. Button clicks open dialogs,
 * start the location screen or run Bolts tasks. The work those tasks do lives in separate callable
 * and continuation classes that are given this activity.
 */
package com.fenrozo.mikroscope.presentation.user.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.domain.geo.LocalisationHelper;
import com.fenrozo.mikroscope.domain.helper.image.CropSquareTransformation;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.avatar.AvatarDialog;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.AvatarChangedEvent;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

import unnamed.AvatarSelectionListener;
import unnamed.CanBeContactedCheckListener;
import unnamed.DismissDialogListener;
import unnamed.LogoutCallable;
import unnamed.LogoutContinuation;
import unnamed.ResetPasswordDialogListener;
import unnamed.UpdateCanBeContactedCallable;
import unnamed.UpdateLanguageCallable;

public class UserInfoActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.avatar)
    CircleImageView mAvatar;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.email)
    TextView mEmail;
    @Bind(R.id.location)
    TextView mLocation;
    @Bind(R.id.logoutButton)
    Button mLogoutButton;
    @Bind(R.id.resetButton)
    Button mResetButton;
    @Bind(R.id.editAvatarButton)
    ImageButton mEditAvatarButton;
    @Bind(R.id.editLocationButton)
    ImageButton mEditLocationButton;
    @Bind(R.id.imgEmail)
    ImageView mImgEmail;
    @Bind(R.id.canBeContacted)
    SwitchCompat mChkCanBeContacted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding has to follow setContentView so the views exist. bindUserInfo comes after it
        // because it writes to the bound fields.
        ButterKnife.bind(this);

        bindUserInfo();

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_activity_user_info));
        }

        // If the connected user has no stored language, the app's current language is saved in the
        // background. isConnected is checked first, before the connected user is read.
        if(CloudManager.getInstance().isConnected()
                && TextUtils.isEmpty(CloudManager.getInstance().getConnectedUser().getLang())) {
            Timber.d("Lang is empty, need to save it");
            saveLang(AppContext.CURRENT_LANGAGE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume");
        // Registration here and unregistration in onPause mean bus events reach this activity only
        // while it is in the foreground.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * requestCode and resultCode are not checked. Any activity that returns, including the
     * location screen started with 555, causes a full refresh from the connected user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Rebind
        bindUserInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in onCreate, behaves like the back button. Any other
        // item goes to the superclass.
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Reads everything from CloudManager's connected user, so the screen shows whatever that
     * object holds at call time.
     */
    private void bindUserInfo() {

        Customer loggedInUser = CloudManager.getInstance().getConnectedUser();
        // With no connected user the method returns early and the views keep their previous
        // contents.
        if(loggedInUser == null) {
            Timber.d("Pas normal , user vide");
            return;
        }

        // Setup members
        mChkCanBeContacted.setChecked(loggedInUser.getCanBeContacted());
        // On the first bind, the switch state is set before the listener is attached, so loading
        // the saved value is not reported as a change. Each call installs a new listener.
        mChkCanBeContacted.setOnCheckedChangeListener(new CanBeContactedCheckListener(this));

        // Populate fields
        mName.setText(loggedInUser.getUsername());
        mEmail.setText(loggedInUser.getEmail());
        mLocation.setText(LocalisationHelper.formatAdress(loggedInUser.getCCA()));

        // The email icon is tinted a fixed mid grey on every bind.
        int emailIconColor = Color.parseColor("#888888");
        mImgEmail.setColorFilter(emailIconColor);

        // Builds the small-figurine image URI from the user's avatar id. Picasso loads it, crops
        // it square and places it in the circular view without the fade-in animation.
        String uri = ImageService.buildUri(Long.valueOf(loggedInUser.getAvatarId()), ImageService.Type.Small_Figurine);
        Picasso.with(this)
                .load(uri)
                .transform(new CropSquareTransformation())
                .noFade()
                .into(mAvatar);
    }

    /**
     * Otto calls this for each posted AvatarChangedEvent while the activity is registered.
     */
    @Subscribe
    public void handleAvatarChangedEvent(AvatarChangedEvent eventArgs) {
        Timber.d("handleAvatarChangedEvent");
        bindUserInfo();
    }

    @OnClick({R.id.resetButton})
    public void reset() {
        // Builds an alert with an email field pre-filled with the last login used. Cancel goes to
        // DismissDialogListener. OK goes to ResetPasswordDialogListener, which receives the
        // EditText itself rather than a copied string.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(R.string.resetDlgTitle));
        dialog.setMessage(getString(R.string.resetDlgMsg));

        EditText email = new EditText(this);
        // Combines the plain-text class with the web email variation.
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        email.setText(PreferencesManager.getInstance().getLastLoginUsed());
        dialog.setView(email);

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DismissDialogListener(this));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                new ResetPasswordDialogListener(this, email));

        dialog.show();
    }

    @OnClick({R.id.logoutButton})
    public void logout() {

        // The logout callable runs on a background thread. Its continuation runs on the UI thread
        // whether the callable succeeded or failed, so it can update views.
        Task.callInBackground(new LogoutCallable(this))
                .continueWith(new LogoutContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    @OnClick(R.id.editAvatarButton)
    public void editAvatar() {

        // Tag under which the fragment manager records the avatar dialog.
        final String DIALOG_AVATAR = "DIALOG_AVATAR";

        AvatarDialog
                .newInstance(new AvatarSelectionListener(this))
                .show(getSupportFragmentManager(), DIALOG_AVATAR);
    }

    /**
     * Starts the update in the background and does not keep the returned Task, so its outcome is
     * not observed here.
     */
    public void saveCanBeContacted(boolean canBeContacted) {

        Task.callInBackground(new UpdateCanBeContactedCallable(this, canBeContacted));
    }

    /**
     * Runs the same way as saveCanBeContacted: a background task whose result is not kept.
     */
    public void saveLang(String lang) {

        Task.callInBackground(new UpdateLanguageCallable(this, lang));
    }

    @OnClick(R.id.editLocationButton)
    public void editLocation() {
        // Request code 555 is passed to startActivityForResult, but onActivityResult does not
        // check it.
        startActivityForResult(new Intent(getApplicationContext(), UserLocationActivity.class), 555);
    }
}
