/*
 * Maps each ExportFigurineSelect constant, by its ordinal, to a fixed case number from 1 to 4, so
 * a switch over the enum can branch on plain ints.
 */
package unnamed;

import com.fenrozo.dto.enums.ExportFigurineSelect;

public final class ExportSelectSwitchMap {
    /**
     * The array is sized to the enum's constant count at runtime. Any slot the static block does
     * not fill keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$fenrozo$dto$enums$ExportFigurineSelect = new int[ExportFigurineSelect.values().length];

    static {
        // Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
        // skips only its own slot and the other slots are still set.
        try {
            $SwitchMap$com$fenrozo$dto$enums$ExportFigurineSelect[ExportFigurineSelect.Real.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$com$fenrozo$dto$enums$ExportFigurineSelect[ExportFigurineSelect.Missing.ordinal()] = 2;
        } catch (NoSuchFieldError ex2) {
        }
        try {
            $SwitchMap$com$fenrozo$dto$enums$ExportFigurineSelect[ExportFigurineSelect.New.ordinal()] = 3;
        } catch (NoSuchFieldError ex3) {
        }
        try {
            $SwitchMap$com$fenrozo$dto$enums$ExportFigurineSelect[ExportFigurineSelect.UnusedCode.ordinal()] = 4;
        } catch (NoSuchFieldError ex4) {
        }
    }
}
