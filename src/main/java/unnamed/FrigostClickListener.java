/*
 * Calls showPageImages with "frigost" and 8 on click. Any Exception it throws is dropped, so the
 * click then does nothing.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.rule.FragmentRule;

public final class FrigostClickListener implements View.OnClickListener {
    public FrigostClickListener (FragmentRule rule) {
        this.rule = rule;
    }

    @Override
    public final void onClick(View view) {
        try {
            FragmentRule.showPageImages(this.rule, "frigost", 8);
        }
        catch (Exception e) {
        }
    }

    final FragmentRule rule;
}
