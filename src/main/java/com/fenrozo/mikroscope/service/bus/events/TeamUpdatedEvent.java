package com.fenrozo.mikroscope.service.bus.events;

/**
 * Une équipe a été mise à jour.
 */
public class TeamUpdatedEvent {
    public String Id;

    /**
     * Carries the remote id string, not a local Long.
     */
    public TeamUpdatedEvent(String remoteId) {
        this.Id = remoteId;
    }
}
