/*
 * Supplies a fresh GarsavexManagerHolder for Dagger. The two providers are stored at construction
 * and read only when get() runs, so each holder gets whatever managers those providers return at
 * that moment.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale;

import dagger.internal.Factory;

import app.garsavex.gestionepatrimoniale.GarsavexManagerHolder;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Provider;

/**
 * Dagger factory that builds an GarsavexManagerHolder from two manager providers. Every get()
 * call creates a new holder and never caches one.
 */
public final class GPTitoliModel_Factory implements Factory<GarsavexManagerHolder> {
    private final Provider<JalveLixManager> jalveLixManagerProvider;

    private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

    public GPTitoliModel_Factory(Provider<JalveLixManager> provider, Provider<RapportoSelezionatoManager> provider2) {
        this.jalveLixManagerProvider = provider;
        this.rapportoSelezionatoManagerProvider = provider2;
    }

    public static GPTitoliModel_Factory create(Provider<JalveLixManager> provider, Provider<RapportoSelezionatoManager> provider2) {
        return new GPTitoliModel_Factory(provider, provider2);
    }

    /**
     * Static builder that bypasses the providers. get() also goes through it, so construction
     * happens in one place.
     */
    public static GarsavexManagerHolder newInstance(JalveLixManager jalveLixManager, RapportoSelezionatoManager rapportoSelezionatoManager) {
        return new GarsavexManagerHolder(jalveLixManager, rapportoSelezionatoManager);
    }

    @Override
    public GarsavexManagerHolder get() {
        // Both providers are asked again on every call. Whether holders share managers depends on
        // the providers' scoping, not on this class.
        return newInstance(this.jalveLixManagerProvider.get(), this.rapportoSelezionatoManagerProvider.get());
    }
}
