package com.fenrozo.mikroscope.service.bus.events;

/**
 * L'évènement DisconnectedEvent indique que nous sommes déconnectés
 */
public class DisconnectedEvent {
}
