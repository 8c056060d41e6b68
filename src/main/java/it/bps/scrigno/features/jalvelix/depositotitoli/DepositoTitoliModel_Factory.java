/*
 * Builds DepositoTitoliManagers from a JalveLixManager and a RapportoSelezionatoManager. get()
 * resolves both providers on each call and passes the results to newInstance, so every call
 * constructs a new DepositoTitoliManagers. create only wraps the providers, and newInstance can be
 * called directly when both managers are already at hand.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli;

import dagger.internal.Factory;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Provider;

import jalvelix.depositotitoli.view.DepositoTitoliManagers;

public final class DepositoTitoliModel_Factory implements Factory<DepositoTitoliManagers> {
    private final Provider<JalveLixManager> jalveLixManagerProvider;
    private final Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

    public DepositoTitoliModel_Factory(Provider<JalveLixManager> jalveLixManagerProvider, Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
        this.jalveLixManagerProvider = jalveLixManagerProvider;
        this.rapportoSelezionatoManagerProvider = rapportoSelezionatoManagerProvider;
    }

    @Override
    public DepositoTitoliManagers get() {
        // The providers are resolved in constructor order, jalveLixManager first and then
        // rapportoSelezionatoManager.
        return newInstance(jalveLixManagerProvider.get(), rapportoSelezionatoManagerProvider.get());
    }

    public static DepositoTitoliModel_Factory create(Provider<JalveLixManager> jalveLixManagerProvider, Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider) {
        return new DepositoTitoliModel_Factory(jalveLixManagerProvider, rapportoSelezionatoManagerProvider);
    }

    public static DepositoTitoliManagers newInstance(JalveLixManager jalveLixManager, RapportoSelezionatoManager rapportoSelezionatoManager) {
        return new DepositoTitoliManagers(jalveLixManager, rapportoSelezionatoManager);
    }
}
