/*
 * On a click, opens LoginActivity from the main activity for a result under request code 7777. The
 * navigation drawer uses the same code when it opens the preferences screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    final MainActivity activity;

    public LoginClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
        this.activity.startActivityForResult(i, 7777);
    }
}
