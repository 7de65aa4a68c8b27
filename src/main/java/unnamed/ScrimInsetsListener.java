/*
 * Applies system window insets to a ScrimInsetsFrameLayout. It stores them in a Rect held by the
 * layout, calls onInsetsChanged, decides whether the layout draws, schedules a redraw and consumes
 * the insets.
 */
package unnamed;

import android.graphics.Rect;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public final class ScrimInsetsListener implements OnApplyWindowInsetsListener {
    public ScrimInsetsListener (ScrimInsetsFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The Rect is created on the first call and reused after that, so later calls only
        // overwrite its four sides.
        if (ScrimInsetsFrameLayout.a(this.layout) == null) {
            ScrimInsetsFrameLayout.a(this.layout, new Rect());
        }
        ScrimInsetsFrameLayout.a(this.layout).set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        this.layout.onInsetsChanged(ScrimInsetsFrameLayout.a(this.layout));
        this.layout.setWillNotDraw(ScrimInsetsFrameLayout.a(this.layout).isEmpty() || ScrimInsetsFrameLayout.b(this.layout) == null);
        ViewCompat.postInvalidateOnAnimation(this.layout);
        // Returning consumed insets keeps them from being passed on to child views.
        return windowInsetsCompat.consumeSystemWindowInsets();
    }

    final ScrimInsetsFrameLayout layout;
}
