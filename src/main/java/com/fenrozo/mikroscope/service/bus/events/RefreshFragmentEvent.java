package com.fenrozo.mikroscope.service.bus.events;

/**
 * Un RefreshFragmentEvent indique au fonctionnalité de rafraichir son affichage
 */
public class RefreshFragmentEvent {
    public int Id;

    /**
     * Id is a primitive int, never null, unlike the Long ids.
     */
    public RefreshFragmentEvent(int id) {
        this.Id = id;
    }
}
