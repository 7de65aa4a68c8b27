/*
 * On a click, opens UserInfoActivity from the main activity for a result under request code 6666,
 * which differs from the 7777 used by the login and preferences launches.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {
    final MainActivity activity;

    public UserInfoClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.activity.getApplicationContext(), UserInfoActivity.class);
        this.activity.startActivityForResult(i, 6666);
    }
}
