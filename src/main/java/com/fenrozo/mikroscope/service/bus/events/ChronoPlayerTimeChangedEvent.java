package com.fenrozo.mikroscope.service.bus.events;

public class ChronoPlayerTimeChangedEvent {
    /**
     * L'évènement ChronoPlayerTimeChangedEvent permet d'avertir des autres instances que le compteur du joueur a avancé
     * et que sa valeur a été changé.
     */
    public long Time;
    public String Text;

    /**
     * Time and Text are set independently. Nothing here keeps them consistent.
     */
    public ChronoPlayerTimeChangedEvent(long time, String text) {
        this.Time = time;
        this.Text = text;
    }
}
