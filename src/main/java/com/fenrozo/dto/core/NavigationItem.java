/*
 * Mutable entry for a navigation list, pairing a text label with an Android Drawable and a
 * showSeparator flag.
 */
package com.fenrozo.dto.core;

import android.graphics.drawable.Drawable;

public class NavigationItem {
    private String text;
    private Drawable drawable;
    private boolean showSeparator;

    /**
     * Convenience form that leaves showSeparator false.
     */
    public NavigationItem(String text, Drawable drawable) { this(text, drawable, false); }
    public NavigationItem(String text, Drawable drawable, boolean showSeparator) {
        this.text = text;
        this.drawable = drawable;
        this.showSeparator = showSeparator;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean getShowSeparator() { return showSeparator; }
    public void setShowSeparator(boolean value) { showSeparator = value; }
}
