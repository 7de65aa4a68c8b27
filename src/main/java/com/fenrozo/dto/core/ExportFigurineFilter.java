/*
 * Options for a figurine export; by default the start date filter is off, mobs are hidden, output
 * is grouped by collection and Real is selected.
 */
package com.fenrozo.dto.core;

import com.fenrozo.dto.enums.ExportFigurineSelect;

public class ExportFigurineFilter {
    public FilterDate From = new FilterDate();
    public Boolean ShowMob = false;
    public boolean GroupByCollection = true;
    public ExportFigurineSelect Select = ExportFigurineSelect.Real;
}
