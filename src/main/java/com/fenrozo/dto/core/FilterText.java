/*
 * Text filter that is enabled whenever its text is anything but the empty string; null counts as
 * enabled, because equals is called on the literal.
 */
package com.fenrozo.dto.core;

public class FilterText {
    private Boolean enabled = false;
    private String text = "";

    public void setText(String s) { text = s; if ("".equals(text)) enabled = false; else enabled = true; }
    public Boolean getIsEnabled() { return enabled; }

    public String getText() { return text; }
}
