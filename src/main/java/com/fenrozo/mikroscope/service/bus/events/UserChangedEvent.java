package com.fenrozo.mikroscope.service.bus.events;

/**
 * L'évènement UserChangedEvent permet d'indiquer que l'utilisateur a changé
 */
public class UserChangedEvent {
}
