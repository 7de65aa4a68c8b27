package com.fenrozo.mikroscope.service.bus.events;

/**
 * Une figurine a été mise à jour.
 */
public class FigurineUpdatedEvent {
    public Long Id;

    /**
     * Takes the local id. It is a Long, so it may be null.
     */
    public FigurineUpdatedEvent(Long localId) {
        this.Id = localId;
    }
}
