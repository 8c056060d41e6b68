/*
 * Stores the two providers at construction and reads them only when get() runs, so nothing is
 * resolved while the dependency graph is being built.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale;

import dagger.internal.Factory;

import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds an GarsavexAndRapportoHolder from the same two manager providers
 * used for GarsavexManagerHolder. Every get() call creates a new holder.
 */
public final class GestionePatrimonialeModel_Factory implements Factory<GarsavexAndRapportoHolder> {
    private final Provider<JalveLixManager> jalveLixManagerProvider;

    private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

    public GestionePatrimonialeModel_Factory(Provider<JalveLixManager> provider, Provider<RapportoSelezionatoManager> provider2) {
        this.jalveLixManagerProvider = provider;
        this.rapportoSelezionatoManagerProvider = provider2;
    }

    /**
     * Static entry point used in place of the constructor. It adds no checks, so null providers
     * fail only later, when get() dereferences them.
     */
    public static GestionePatrimonialeModel_Factory create(Provider<JalveLixManager> provider, Provider<RapportoSelezionatoManager> provider2) {
        return new GestionePatrimonialeModel_Factory(provider, provider2);
    }

    public static GarsavexAndRapportoHolder newInstance(JalveLixManager jalveLixManager, RapportoSelezionatoManager rapportoSelezionatoManager) {
        return new GarsavexAndRapportoHolder(jalveLixManager, rapportoSelezionatoManager);
    }

    @Override
    public GarsavexAndRapportoHolder get() {
        // Both managers are requested anew on every call and passed by position, so the argument
        // order must match the holder's constructor.
        return newInstance(this.jalveLixManagerProvider.get(), this.rapportoSelezionatoManagerProvider.get());
    }
}
