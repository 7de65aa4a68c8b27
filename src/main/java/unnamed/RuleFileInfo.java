/*
 * Splits a rule file's info string on '-' into language, name, version and extra, and builds
 * display labels from them. formatLabel appends a warning suffix when the lowercased language does
 * not equal AppContext.CURRENT_LANGAGE.
 */
package unnamed;

import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.presentation.tools.rule.FragmentRule;

public final class RuleFileInfo {
    String extra;
    public String infoString;
    public String language;
    public String name;
    final FragmentRule rule;
    public String version;

    public RuleFileInfo (FragmentRule rule, String infoString) {
        super();
        this.rule = rule;
        this.infoString = infoString;
        // the info string holds four '-' separated parts
        try {
            // For "fr-rules-2-1" the parts are fr, rules, 2 and 1, and any parts past the fourth
            // are ignored. With fewer parts, the index error is caught and logged, leaving earlier
            // fields set and later ones null. Trailing empty parts are dropped, so "a-b-c-" has
            // three parts.
            String[] parts = infoString.split("-");
            this.language = parts[0];
            this.name = parts[1];
            this.version = parts[2];
            this.extra = parts[3];
        }
        catch (Exception e) {
            L.error("FileRuleInfo", "error while initializing object");
        }
    }

    private String versionLabel() {
        return "v." + this.version;
    }

    private String extraLabel() {
        return "(" + this.extra + ")";
    }

    public final String formatLabel(String string) {
        if (AppContext.CURRENT_LANGAGE.equals(this.language.toLowerCase())) {
            // With version 2 and extra 1, formatLabel("Rules") gives "Rules  v.2  (1)".
            return string + "  " + this.versionLabel() + "  " + this.extraLabel();
        }
        return string + "  " + this.versionLabel() + "  " + this.extraLabel() + "  !!!  FRENCH VERSION  !!!";
    }
}
