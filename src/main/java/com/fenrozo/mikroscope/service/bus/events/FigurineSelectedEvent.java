/*
 * Bus event carrying a local Long id and a list of string ids, both stored as given.
 */
package com.fenrozo.mikroscope.service.bus.events;

import java.util.List;

/**
 * Une figurine a été sélectionnée.
 */
public class FigurineSelectedEvent {
    public Long Id;
    public List<String> Ids;

    public FigurineSelectedEvent(Long localId, List<String> ids) {
        this.Id = localId;
        this.Ids = ids;
    }
}
