/*
 * Dagger factory that takes a RestAdapter from its provider on each get() and builds a new
 * BraraRenAPIService, and with it a new Retrofit proxy.
 */
package it.bps.scrigno.services.brararen;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A {@link dagger.internal.Factory Factory} for instances of {@link BraraRenAPIService} service.
 */
public final class BraraRenAPIService_Factory implements Factory<BraraRenAPIService> {
    private final Provider<RestAdapter> restAdapterProvider;

    public BraraRenAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public BraraRenAPIService get() {
        return newInstance(restAdapterProvider.get());
    }

    public static BraraRenAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
        return new BraraRenAPIService_Factory(restAdapterProvider);
    }

    /**
     * get() uses this static method, and callers that hold an adapter can call it directly.
     */
    public static BraraRenAPIService newInstance(RestAdapter restAdapter) {
        return new BraraRenAPIService(restAdapter);
    }
}
