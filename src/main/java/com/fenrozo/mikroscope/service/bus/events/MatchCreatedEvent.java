package com.fenrozo.mikroscope.service.bus.events;

/**
 * Un match a été crée.
 */
public class MatchCreatedEvent {
    public Long Id;

    /**
     * Takes the local id. It is a Long, so it may be null.
     */
    public MatchCreatedEvent(Long localId) {
        this.Id = localId;
    }
}
