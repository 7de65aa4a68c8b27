/*
 * Bus event carrying a local Long id and a list of string ids, both stored as given.
 */
package com.fenrozo.mikroscope.service.bus.events;

import java.util.List;

/**
 * Une équipe a été selectionnée.
 */
public class TeamSelectedEvent {
    public Long Id;
    public List<String> Ids;

    public TeamSelectedEvent(Long localId, List<String> ids) {
        this.Id = localId;
        this.Ids = ids;
    }
}
