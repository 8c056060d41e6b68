/*
 * Dagger factory for UtenteManager. get() takes an UtenteAPIService from the provider on each call
 * and wraps it in a new manager. The provider field is named serviziAttiviAPIServiceProvider, but
 * it supplies the UtenteAPIService.
 */
package it.bps.scrigno.services.utente;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtenteManager_Factory implements Factory<UtenteManager> {
    private final Provider<UtenteAPIService> serviziAttiviAPIServiceProvider;

    public UtenteManager_Factory(Provider<UtenteAPIService> serviziAttiviAPIServiceProvider) {
        this.serviziAttiviAPIServiceProvider = serviziAttiviAPIServiceProvider;
    }

    @Override
    public UtenteManager get() {
        return newInstance(serviziAttiviAPIServiceProvider.get());
    }

    public static UtenteManager_Factory create(Provider<UtenteAPIService> serviziAttiviAPIServiceProvider) {
        return new UtenteManager_Factory(serviziAttiviAPIServiceProvider);
    }

    public static UtenteManager newInstance(UtenteAPIService utenteAPIService) {
        return new UtenteManager(utenteAPIService);
    }
}
