package com.fenrozo.mikroscope.service.bus.events;

/**
 * Carries no data. Subscribers react to the event type alone.
 */
public class ChronoPlayerStopEvent {
    /**
     * L'évènement ChronoPlayerStopEvent permet de signifier un arrêt du Timer du joueur
     */
}
