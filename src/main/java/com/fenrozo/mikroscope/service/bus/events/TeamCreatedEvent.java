package com.fenrozo.mikroscope.service.bus.events;

/**
 * Une équipe a été crée.
 */
public class TeamCreatedEvent {
    public String Id;

    /**
     * Unlike the figurine and match events, Id is the remote string.
     */
    public TeamCreatedEvent(String remoteId) {
        this.Id = remoteId;
    }
}
