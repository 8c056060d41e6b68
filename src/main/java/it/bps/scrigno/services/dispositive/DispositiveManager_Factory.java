/*
 * Dagger factory for DispositiveManager. get() asks the stored provider for a
 * DispositiveAPIService and wraps it in a new manager on every call, with no caching of its own.
 * The field mavAPIServiceProvider holds that service provider, and create and newInstance wrap the
 * constructor statically.
 */
package it.bps.scrigno.services.dispositive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispositiveManager_Factory implements Factory<DispositiveManager> {
    private final Provider<DispositiveAPIService> mavAPIServiceProvider;

    public DispositiveManager_Factory(Provider<DispositiveAPIService> dispositiveAPIServiceProvider1) {
        this.mavAPIServiceProvider = dispositiveAPIServiceProvider1;
    }

    @Override
    public DispositiveManager get() {
        return newInstance(mavAPIServiceProvider.get());
    }

    public static DispositiveManager_Factory create(Provider<DispositiveAPIService> dispositiveAPIServiceProvider1) {
        return new DispositiveManager_Factory(dispositiveAPIServiceProvider1);
    }

    /** Proxies {@link DispositiveManager#DispositiveManager(DispositiveAPIService)}. */
    public static DispositiveManager newInstance(DispositiveAPIService mavAPIService) {
        return new DispositiveManager(mavAPIService);
    }
}
