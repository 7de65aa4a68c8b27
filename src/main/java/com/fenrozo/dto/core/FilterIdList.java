/*
 * Filter over a list of ids that is enabled only while it holds a non-empty list.
 */
package com.fenrozo.dto.core;

import java.util.ArrayList;
import java.util.List;

public class FilterIdList {
    private Boolean enabled = false;
    public List<Long> mIds = new ArrayList<>();

    /**
     * A null or empty list disables the filter and installs a fresh empty list, so getIds never
     * returns null after this call; a non-empty list is kept by reference, not copied.
     */
    public void setIds(List<Long> ids) { if (ids == null || ids.size() == 0) { enabled = false; mIds = new ArrayList<>(); } else { enabled = true; mIds = ids; } }
    public void setDisabled() { enabled = false; mIds = new ArrayList<>(); }
    public Boolean getIsEnabled() { return enabled; }

    public List<Long> getIds() { return mIds; }
}
