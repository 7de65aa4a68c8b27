package com.fenrozo.mikroscope.service.bus.events;

/**
 * Carries no data. Subscribers react to the event type alone.
 */
public class ChronoGameStopEvent {
    /**
     * L'évènement ChronoGameStopEvent permet de signifier un arrêt du Timer de la partie
     */
}
