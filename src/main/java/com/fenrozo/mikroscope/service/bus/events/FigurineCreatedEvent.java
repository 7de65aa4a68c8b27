package com.fenrozo.mikroscope.service.bus.events;

/**
 * Une figurine a été crée.
 */
public class FigurineCreatedEvent {
    public Long Id;

    /**
     * Takes the local id. It is a Long, so it may be null.
     */
    public FigurineCreatedEvent(Long localId) {
        this.Id = localId;
    }
}
