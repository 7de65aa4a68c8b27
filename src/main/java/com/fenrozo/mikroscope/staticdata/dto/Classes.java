/*
 * Holds a class entry as an id and a label; Figurine_Class.getClasses loads one of these by its
 * classId.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class Classes {

    private Long id;
    private String label;

    public Classes() {
    }

    public Classes(Long id) {
        this.id = id;
    }

    public Classes(Long id, String label) {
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
