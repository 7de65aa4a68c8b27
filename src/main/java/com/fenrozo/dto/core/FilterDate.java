/*
 * Date filter that is enabled exactly when its last setDate call received a non-null date; it
 * starts disabled, holding the time at which it was built.
 */
package com.fenrozo.dto.core;

import java.util.Date;

public class FilterDate {
    private Boolean enabled = false;
    private Date date = new Date();

    public void setDate(Date d) { date = d; if (d == null) enabled = false; else enabled = true; }
    public Boolean getIsEnabled() { return enabled; }

    public Date getDate() { return date; }
}
