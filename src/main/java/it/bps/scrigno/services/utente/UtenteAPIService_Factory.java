/*
 * Dagger factory for UtenteAPIService. get() asks the provider for a RestAdapter on every call and
 * constructs a new service from it. create wraps a provider, and newInstance builds a service
 * directly from an adapter.
 */
package it.bps.scrigno.services.utente;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class UtenteAPIService_Factory implements Factory<UtenteAPIService> {
    private final Provider<RestAdapter> restAdapterProvider;

    public UtenteAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public UtenteAPIService get() {
        // Nothing is cached here: two get() calls yield two services and repeat all proxy
        // creation.
        return newInstance(restAdapterProvider.get());
    }

    public static UtenteAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
        return new UtenteAPIService_Factory(restAdapterProvider);
    }

    public static UtenteAPIService newInstance(RestAdapter restAdapter) {
        return new UtenteAPIService(restAdapter);
    }
}
