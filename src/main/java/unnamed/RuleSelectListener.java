package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.rule.FragmentRule;

public final class RuleSelectListener implements View.OnClickListener {
    public RuleSelectListener (FragmentRule rule, RuleFileInfo ruleInfo) {
        this.rule = rule;
        this.ruleInfo = ruleInfo;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Opens the same rule as RuleOpenListener. An Exception from openRuleFile is dropped, so
            // the click then does nothing.
            FragmentRule.openRuleFile(this.rule, this.ruleInfo);
        }
        catch (Exception e) {
        }
    }

    final FragmentRule rule;
    final RuleFileInfo ruleInfo;
}
