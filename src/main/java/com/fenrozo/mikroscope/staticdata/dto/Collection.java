/*
 * Holds a collection as an id, a label, an order and a season, all stored and returned unchanged.
 */
package com.fenrozo.mikroscope.staticdata.dto;

public class Collection {

    private Long id;
    private String label;
    /**
     * order and season are primitive ints, so the no-argument and id-only constructors leave both
     * at 0 rather than null.
     */
    private int order;
    private int season;

    public Collection() {
    }

    public Collection(Long id) {
        this.id = id;
    }

    public Collection(Long id, String label, int order, int season) {
        this.id = id;
        this.label = label;
        this.order = order;
        this.season = season;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

}
