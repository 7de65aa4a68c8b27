/*
 * Shows a full-screen pager of figurine and rule images. The start position, an id array and a
 * mode array come from the launching intent, and the adapter reads ids and modes at the same index
 * for each page, so both arrays must line up and modes must hold the adapter's MODE_ constants.
 */
package com.fenrozo.mikroscope.presentation.imageviewer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.view.WindowManager;

import com.fenrozo.mikroscope.R;

public class FullScreenImageActivity extends ActionBarActivity {

    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    private long[] ids;
    private int[] modes;

    public static String ARG_POSITION = "position";
    public static String ARG_IDS = "files_list";
    public static String ARG_MODES = "modes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before the content view is set, so this
        // call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_imageviewer);
        viewPager = (ViewPager) findViewById(R.id.pager);

        Intent i = getIntent();
        // A missing position extra opens the first page.
        int position = i.getIntExtra(ARG_POSITION, 0);
        this.ids = i.getLongArrayExtra(ARG_IDS);
        this.modes = i.getIntArrayExtra(ARG_MODES);

        adapter = new FullScreenImageAdapter(FullScreenImageActivity.this,ids,modes);

        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(position);
    }
}
