package com.fenrozo.mikroscope.service.bus.events;

/**
 * Un FilterUpdatedEvent indique que le filtre a été mis à jour
 */
public class FilterUpdatedEvent {
    public String JsonFilter;

    /**
     * The filter travels as a JSON string, not as an object.
     */
    public FilterUpdatedEvent(String jsonFilter) {
        this.JsonFilter = jsonFilter;
    }
}
