package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.presentation.tools.rule.FragmentRule;

public final class ArenaClickListener implements View.OnClickListener {
    public ArenaClickListener (FragmentRule rule) {
        this.rule = rule;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The name and number choose what showPageImages displays. Any Exception it throws is
            // logged.
            FragmentRule.showPageImages(this.rule, "arena", 34);
        }
        catch (Exception e) {
            L.e("ArenaClickListener.onClick", e);
        }
    }

    final FragmentRule rule;
}
