/*
 * Picks one scroller per instance by API level: Scroller below Gingerbread and OverScroller from
 * Gingerbread on. useLegacyScroller tells callers such as FlingRunnable which field is set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.fenrozo.mikroscope.presentation.control.TouchImageView;

/**
 * Accounts for the difference in scroller library prior
 * to API 9.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public final class ScrollerHolder {
    final TouchImageView view;
    Scroller scroller;
    OverScroller overScroller;
    /**
     * The unused scroller field stays null, so every caller must branch on this flag before
     * touching either field.
     */
    boolean useLegacyScroller;

    public ScrollerHolder(TouchImageView view, Context context) {
        this.view = view;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            this.useLegacyScroller = true;
            this.scroller = new Scroller(context);

        } else {
            this.useLegacyScroller = false;
            this.overScroller = new OverScroller(context);

        }
    }
}
