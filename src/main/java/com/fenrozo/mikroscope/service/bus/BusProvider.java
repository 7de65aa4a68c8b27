package com.fenrozo.mikroscope.service.bus;

import com.squareup.otto.Bus;

/**
 * Le BusProvider permet aux différentes instances de l'application d'utiliser un modèle publier/souscrire
 */
public final class BusProvider {
    private static final MainThreadBus bus = new MainThreadBus();
    /**
     * The declared type is Bus, but the instance is a MainThreadBus.
     */
    public static Bus getInstance() {
        return bus;
    }
    private BusProvider() {}
}
