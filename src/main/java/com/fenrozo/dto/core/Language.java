/*
 * Wraps a language code; toString returns the code itself and getImage prefixes it with flag_, so
 * code fr yields flag_fr.
 */
package com.fenrozo.dto.core;

public class Language {
    private String code;

    public Language(String code) { this.code = code; }

    @Override
    public String toString() { return code; }

    public String getCode() {
        return code;
    }
    public String getImage() { return "flag_" + code; }
}
