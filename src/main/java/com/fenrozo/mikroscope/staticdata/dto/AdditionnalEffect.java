/*
 * Plain data holder for an additional effect: an id, a label and a description each in plain and
 * HTML form, and a visibility flag, all set through constructors or setters and returned
 * unchanged.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class AdditionnalEffect {

    private Long id;
    private String label;

    /**
     * The HTML fields are reached through getLabel_Html/setLabel_Html and
     * getDescription_Html/setDescription_Html, so bean-style lookup by accessor name finds them
     * under those underscored names, not the field names.
     */
    private String labelHtml;
    private String description;
    private String descriptionHtml;
    /**
     * Primitive, so it is false unless set through the full constructor or setVisible.
     */
    private boolean visible;

    public AdditionnalEffect() {
    }

    public AdditionnalEffect(Long id) {
        this.id = id;
    }

    public AdditionnalEffect(Long id, String label, String labelHtml, String description, String descriptionHtml, boolean visible) {
        this.id = id;
        this.label = label;
        this.labelHtml = labelHtml;
        this.description = description;
        this.descriptionHtml = descriptionHtml;
        this.visible = visible;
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

    // The text the additional effects search matches: the label.
    public String getSearch() {
        return label;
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

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
