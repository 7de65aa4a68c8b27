package com.fenrozo.mikroscope.service.bus.events;

/**
 * L'évènement NextEvent permet de signifier le passage à une autre partie de l'application
 */
public class NextEvent {
}
