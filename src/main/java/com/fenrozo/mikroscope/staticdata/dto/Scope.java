/*
 * Holds a scope as an id and a label; the id-only constructor leaves the label null.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class Scope {

    private Long id;
    private String label;

    public Scope() {
    }

    public Scope(Long id) {
        this.id = id;
    }

    public Scope(Long id, String label) {
        this.id = id;
        this.label = label;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
