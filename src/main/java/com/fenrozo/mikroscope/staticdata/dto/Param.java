/*
 * Holds one key and value pair as strings, with the key in the slot a numeric id fills in the
 * other holders; the one-argument constructor leaves the value null.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class Param {

    private String key;
    private String value;

    public Param() {
    }

    public Param(String key) {
        this.key = key;
    }

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
