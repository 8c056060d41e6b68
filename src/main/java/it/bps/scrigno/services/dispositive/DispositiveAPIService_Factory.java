/*
 * Dagger factory that builds a DispositiveAPIService from a RestAdapter provider. get() pulls a
 * RestAdapter from the provider on every call and constructs a new service, so this factory itself
 * caches nothing. create and newInstance are the static entry points that wrap the constructor.
 */
package it.bps.scrigno.services.dispositive;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DispositiveAPIService_Factory implements Factory<DispositiveAPIService> {
    private final Provider<RestAdapter> restAdapterProvider;

    public DispositiveAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public DispositiveAPIService get() {
        return newInstance(restAdapterProvider.get());
    }

    public static DispositiveAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
        return new DispositiveAPIService_Factory(restAdapterProvider);
    }

    /** Proxies {@link DispositiveAPIService#DispositiveAPIService(RestAdapter)}. */
    public static DispositiveAPIService newInstance(RestAdapter restAdapter) {
        return new DispositiveAPIService(restAdapter);
    }
}
