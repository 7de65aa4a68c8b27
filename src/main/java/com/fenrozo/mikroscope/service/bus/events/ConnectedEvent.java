package com.fenrozo.mikroscope.service.bus.events;

/**
 * L'évènement ConnectedEvent indique que nous sommes connectés
 */
public class ConnectedEvent {
}
