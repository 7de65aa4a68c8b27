/*
 * Integer range filter with min and max bounds, compared against default bounds to decide whether
 * it is active.
 */
package com.fenrozo.dto.core;

public class FilterRange {
    private Boolean enabled = false;

    public int DefaultMin;
    public int DefaultMax;

    private int min;
    private int max;

    /**
     * The empty constructor gives bounds 0 to 100 with the same defaults; enabled is only
     * recomputed by setMin and setMax, so a range built away from its defaults reads as disabled
     * until one of them runs.
     */
    public FilterRange() { this(0, 100, 0, 100); }
    public FilterRange(int min, int max) { this(min, max, min, max); }
    public FilterRange(int min, int max, int defaultMin, int defaultMax) { DefaultMin = defaultMin; DefaultMax = defaultMax; this.min = min; this.max = max; }

    /**
     * Pushes max up so that min stays at or below max; e.g. on new FilterRange(), setMin(120)
     * gives min 120, max 120 and enabled true, while setMin(0) gives enabled false again.
     */
    public void setMin(int m) { min = m; if (min > max) max = min; enabled = (min != DefaultMin || max != DefaultMax); }
    public void setMax(int m) { max = m; if (max < min) min = max; enabled = (min != DefaultMin || max != DefaultMax);}

    public Boolean getIsEnabled() { return enabled; }

    public int getMin() { return min; }
    public int getMax() { return max; }
}
