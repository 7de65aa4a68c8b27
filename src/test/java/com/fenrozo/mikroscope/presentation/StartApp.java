/*
 * Starts the cloud server from the cloudserver package on a free local port and points the app's
 * API and image addresses at it through system properties. It then launches the manifest's
 * launcher activity under Robolectric. The settled window is drawn into a bitmap saved as a PNG,
 * and every visible, non-empty text is printed, showing the first screen without a device.
 */
package com.fenrozo.mikroscope.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cloudserver.CloudServer;

/**
 * The README's start command, not a test: mvn -q test -Dtest=StartApp
 * Starts the cloud stand-in of stubs/cloud, then the app from its manifest's launcher under
 * Robolectric; writes the first screen to target/start-screen.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startCloud() throws IOException {
        // Port 0 lets the system pick a free port, which start returns. The properties are set in
        // @BeforeClass so they exist before any activity is built.
        String url = "http://127.0.0.1:" + CloudServer.start(0);
        System.setProperty("mikroscope.api.url", url + "/api/");
        System.setProperty("mikroscope.images.url", url + "/api/v2/ressources/images/");
        System.out.println("Cloud stand-in: " + url);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Idling the main looper runs work posted during startup, so the picture shows the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode is what lets draw paint real pixels into this ARGB bitmap, which is
        // sized to the decor view after layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // mkdirs creates the target directory when it is absent; without it, FileOutputStream
        // would fail.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + main.getSimpleName() + ", screenshot " + png.getAbsolutePath());
        printTexts(screen);
    }

    /**
     * Walks the view tree depth first. isShown is false when the view or any ancestor is not
     * visible, so hidden branches are skipped whole. Buttons and other TextView subclasses print
     * too.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
