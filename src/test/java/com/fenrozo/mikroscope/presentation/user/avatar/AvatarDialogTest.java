/*
 * Follows a user from the drawer header of MainActivity into the profile and picks the second
 * figurine in the avatar dialog. Robolectric only records the activities a screen starts, so each
 * step reads the recorded intent and opens that activity itself. It also hands the profile's
 * result back to MainActivity by hand. The server copy of the user is polled until its avatar id
 * matches. Then the profile image, and finally the header image, are compared with the figurine's
 * small asset. The native graphics mode gives decoded bitmaps real pixels for sameAs to compare.
 */
package com.fenrozo.mikroscope.presentation.user.avatar;

import static com.fenrozo.mikroscope.presentation.user.AccountScreens.open;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.serverCopy;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.tap;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.waitUntil;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;

/** Job 23: from the drawer header to the profile, an avatar chosen in the dialog is saved and shown, there and in the header. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarDialogTest {

    @Test
    public void chosenAvatarIsSavedAndTheHeaderFollows() throws Exception {
        // The server runs and a new user is logged in before any screen opens.
        CloudTestServer.start();
        Customer me = CloudTestServer.logInNewUser("eve");
        MainActivity main = open(MainActivity.class, null);
        View header = ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0);
        tap(header);
        // The header tap starts the profile for a result. The recorded request is kept so that
        // result can be delivered back at the end.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        UserInfoActivity info = open(UserInfoActivity.class, request.intent);

        tap(info.findViewById(R.id.btn_edit_avatar));
        AvatarDialog dialog = (AvatarDialog) info.getSupportFragmentManager().findFragmentByTag(AvatarDialog.FRAGMENT_TAG);
        GridView grid = (GridView) dialog.getView().findViewById(R.id.dialog_avatar_gridview);
        // Index 1 of the static list is expected to be the figurine at grid position 1, which is
        // clicked below.
        FigurineStatic chosen = StaticDatabaseService.getAllFigurines().get(1);
        // Clicking a row view built straight from the adapter stands in for a tap on the grid.
        grid.getAdapter().getView(1, null, grid).performClick();

        // The server holds the avatar id as text, hence the String comparison. Once it matches,
        // the dialog is expected to be gone.
        waitUntil(() -> String.valueOf(chosen.getId()).equals(serverCopy(me.getEmail()).getAvatarId()));
        assertNull(info.getSupportFragmentManager().findFragmentByTag(AvatarDialog.FRAGMENT_TAG));
        ImageView profileAvatar = (ImageView) info.findViewById(R.id.avatar);
        waitUntil(() -> shows(profileAvatar, chosen.getId()));

        info.finish();
        // The header must show the new avatar even though the profile's result is RESULT_CANCELED
        // with no data.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> shows((ImageView) header.findViewById(R.id.imgAvatar), chosen.getId()));
    }

    /** The view holds the small figurine image of that id. */
    private static boolean shows(ImageView view, long figurineId) throws Exception {
        Drawable drawable = view.getDrawable();
        // The asset for that id is opened on every check and closed after it. A missing asset
        // throws, which ends the waitUntil polling with that exception.
        try (InputStream png = view.getContext().getAssets().open("img/common/small_figurines/" + figurineId + ".png")) {
            // False while the view holds no bitmap drawable yet, for instance before the image
            // load is done, so waitUntil keeps polling.
            return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().sameAs(BitmapFactory.decodeStream(png));
        }
    }
}
