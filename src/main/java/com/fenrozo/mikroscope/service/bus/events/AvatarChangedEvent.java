package com.fenrozo.mikroscope.service.bus.events;

/**
 * L'évènement AvatarChangedEvent indique qu'un avatar utilisateur a été modifié
 */
public class AvatarChangedEvent {

}
