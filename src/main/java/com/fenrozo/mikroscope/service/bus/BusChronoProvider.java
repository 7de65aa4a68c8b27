package com.fenrozo.mikroscope.service.bus;

/**
 * Le ChronoProvider permet aux différentes instances de l'application d'utiliser un modèle publier/souscrire
 */
public final class BusChronoProvider {
    /**
     * This bus is separate from BusProvider's, so chrono events stay apart.
     */
    private static final MainThreadBus bus = new MainThreadBus();
    public static MainThreadBus getInstance() {
        return bus;
    }
    private BusChronoProvider() {}
}
