package com.fenrozo.mikroscope.service.bus.events;

public class ChronoGameTimeChangedEvent {
    /**
     * L'évènement ChronoGameTimeChangedEvent permet d'avertir des autres instances que le compteur de la partie a avancé
     * et que sa valeur a été changé.
     */
    public long Time;
    /**
     * Time and Text are set independently. Nothing here keeps them consistent.
     */
    public String Text;

    public ChronoGameTimeChangedEvent(long time, String text) {
        this.Time = time;
        this.Text = text;
    }
}
