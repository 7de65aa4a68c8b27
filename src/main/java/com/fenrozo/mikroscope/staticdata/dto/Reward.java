/*
 * Holds a reward with an id, a label, a reward level id, a description in plain and HTML form, a
 * type and a rules version, all passed in and returned unchanged with no validation.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class Reward {

    private Long id;
    private String label;
    /**
     * A primitive int, unlike the nullable Long id, so it is 0 when only the id constructor is
     * used.
     */
    private int rewardLevelId;
    private String description;
    /**
     * Read and written through getDescription_Html/setDescription_Html, so bean-style lookup sees
     * that underscored name rather than the field name.
     */
    private String descriptionHtml;
    /**
     * type and rulesVersion are free strings; nothing here restricts their values.
     */
    private String type;
    private String rulesVersion;

    public Reward() {
    }

    public Reward(Long id) {
        this.id = id;
    }

    public Reward(Long id, String label, int rewardLevelId, String description, String descriptionHtml, String type, String rulesVersion) {
        this.id = id;
        this.label = label;
        this.rewardLevelId = rewardLevelId;
        this.description = description;
        this.descriptionHtml = descriptionHtml;
        this.type = type;
        this.rulesVersion = rulesVersion;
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

    public int getRewardLevelId() {
        return rewardLevelId;
    }

    public void setRewardLevelId(int rewardLevelId) {
        this.rewardLevelId = rewardLevelId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRulesVersion() {
        return rulesVersion;
    }

    public void setRulesVersion(String rulesVersion) {
        this.rulesVersion = rulesVersion;
    }

}
