package com.fenrozo.mikroscope.service.bus.events;

/**
 * Carries no data. Subscribers react to the event type alone.
 */
public class ShowLdvOptionsEvent {
    /**
     * L'évènement ShowLdvOptionsEvent permet d'indiquer qu'il faut afficher les options pour la ligne de vue
     */
}
