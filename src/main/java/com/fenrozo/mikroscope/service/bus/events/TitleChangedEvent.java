package com.fenrozo.mikroscope.service.bus.events;

public class TitleChangedEvent {
    /**
     * L'évènement TitleChangedEvent permet d'indiquer qu'il faut changer le titre
     */
    public String Title;

    /**
     * Title is stored as given. A null title is passed on.
     */
    public TitleChangedEvent(String title) {
        this.Title = title;
    }
}
