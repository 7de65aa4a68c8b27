package com.fenrozo.mikroscope.service.bus.events;

/**
 * Un match a été mise à jour.
 */
public class MatchUpdatedEvent {
    public Long Id;

    /**
     * Takes the local id. It is a Long, so it may be null.
     */
    public MatchUpdatedEvent(Long localId) {
        this.Id = localId;
    }
}
