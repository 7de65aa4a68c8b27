/*
 * Boolean filter that starts disabled with a false value; setBool stores the value and always
 * enables it, while setIsEnable changes only enablement and keeps the stored value.
 */
package com.fenrozo.dto.core;

public class FilterBool {
    private Boolean enabled = false;
    private Boolean bool = false;

    public void setBool(Boolean b) { bool = b; enabled = true; }
    public void setIsEnable(Boolean b) { enabled = b; }
    public Boolean getIsEnabled() { return enabled; }

    public Boolean getBool() { return bool; }
}
