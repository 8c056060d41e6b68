/*
 * Dagger factory that builds a BloccoCarteManager around a BloccoCarteAPIService taken from its
 * provider.
 */
package it.bps.scrigno.services.bloccocarte;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for instances of {@link BloccoCarteManager} controller.
 */
public final class BloccoCarteManager_Factory implements Factory<BloccoCarteManager> {
    private final Provider<BloccoCarteAPIService> bloccoCarteAPIServiceProvider;

    public BloccoCarteManager_Factory(Provider<BloccoCarteAPIService> bloccoCarteAPIServiceProvider) {
        this.bloccoCarteAPIServiceProvider = bloccoCarteAPIServiceProvider;
    }

    @Override
    public BloccoCarteManager get() {
        // Asks the provider for a service on every get(), so each manager receives whatever
        // instance the provider's scope hands out at that moment.
        return newInstance(bloccoCarteAPIServiceProvider.get());
    }

    public static BloccoCarteManager_Factory create(Provider<BloccoCarteAPIService> bloccoCarteAPIServiceProvider) {
        return new BloccoCarteManager_Factory(bloccoCarteAPIServiceProvider);
    }

    /**
     * get() uses this static method, and callers holding a service can use it to build a manager
     * directly.
     */
    public static BloccoCarteManager newInstance(BloccoCarteAPIService bloccoCarteAPIService) {
        return new BloccoCarteManager(bloccoCarteAPIService);
    }
}
