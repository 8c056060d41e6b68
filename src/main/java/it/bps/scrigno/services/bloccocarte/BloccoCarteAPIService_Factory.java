/*
 * Dagger factory that takes a RestAdapter from its provider on each get() and builds a new
 * BloccoCarteAPIService from it. Each service creates its own Retrofit proxy, so every get()
 * returns a separate instance with a separate proxy.
 */
package it.bps.scrigno.services.bloccocarte;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A {@link dagger.internal.Factory Factory} for instances of {@link BloccoCarteAPIService} service.
 */
public final class BloccoCarteAPIService_Factory implements Factory<BloccoCarteAPIService> {
    private final Provider<RestAdapter> restAdapterProvider;

    public BloccoCarteAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public BloccoCarteAPIService get() {
        return newInstance(restAdapterProvider.get());
    }

    public static BloccoCarteAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
        return new BloccoCarteAPIService_Factory(restAdapterProvider);
    }

    /**
     * get() uses this static method, and code that already holds an adapter can call it to build
     * the service without a provider.
     */
    public static BloccoCarteAPIService newInstance(RestAdapter restAdapter) {
        return new BloccoCarteAPIService(restAdapter);
    }
}
