/*
 * Dagger factory that builds a BraraRenManager around a BraraRenAPIService taken from its
 * provider.
 */
package it.bps.scrigno.services.brararen;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for instances of {@link BraraRenManager} controller.
 */
public final class BraraRenManager_Factory implements Factory<BraraRenManager> {
    private final Provider<BraraRenAPIService> braraRenAPIServiceProvider;

    public BraraRenManager_Factory(Provider<BraraRenAPIService> braraRenAPIServiceProvider) {
        this.braraRenAPIServiceProvider = braraRenAPIServiceProvider;
    }

    @Override
    public BraraRenManager get() {
        // Asks the provider on every get(), so the scope of the provider decides whether managers
        // share one service.
        return newInstance(braraRenAPIServiceProvider.get());
    }

    public static BraraRenManager_Factory create(Provider<BraraRenAPIService> braraRenAPIServiceProvider) {
        return new BraraRenManager_Factory(braraRenAPIServiceProvider);
    }

    public static BraraRenManager newInstance(BraraRenAPIService braraRenAPIService) {
        return new BraraRenManager(braraRenAPIService);
    }
}
