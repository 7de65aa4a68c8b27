/*
 * Holds a power with an id, a label and a description in plain and HTML form, and an isCommon
 * flag; Figurine_Power.getPower loads one of these by its powerId.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class Power {

    private Long id;
    private String label;

    /**
     * The HTML fields use the underscored accessors getLabel_Html and getDescription_Html, so code
     * that reads them by bean property name must use those names.
     */
    private String labelHtml;
    private String description;
    private String descriptionHtml;
    /**
     * Primitive flag, false unless set by the full constructor or setIsCommon; it is read through
     * getIsCommon.
     */
    private boolean isCommon;

    public Power() {
    }

    public Power(Long id) {
        this.id = id;
    }

    public Power(Long id, String label, String labelHtml, String description, String descriptionHtml, boolean isCommon) {
        this.id = id;
        this.label = label;
        this.labelHtml = labelHtml;
        this.description = description;
        this.descriptionHtml = descriptionHtml;
        this.isCommon = isCommon;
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

    public String getLabel_Html() {
        return labelHtml;
    }

    public void setLabel_Html(String labelHtml) {
        this.labelHtml = labelHtml;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_Html() {
        return descriptionHtml;
    }

    public void setDescription_Html(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public boolean getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(boolean isCommon) {
        this.isCommon = isCommon;
    }

}
