package com.fenrozo.mikroscope.service.bus.events;

/**
 * Un FragmentAttachedEvent indique qu'un fragment a été attaché à une activité
 */
public class FragmentAttachedEvent {
    public int Id;

    /**
     * Id is a primitive int, so it always has a value.
     */
    public FragmentAttachedEvent(int id) {
        this.Id = id;
    }
}
