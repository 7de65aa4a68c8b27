/*
 * Holds an effect type as an id and a label; the no-argument constructor leaves both null until
 * the setters run.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class EffectType {

    private Long id;
    private String label;

    public EffectType() {
    }

    public EffectType(Long id) {
        this.id = id;
    }

    public EffectType(Long id, String label) {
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
