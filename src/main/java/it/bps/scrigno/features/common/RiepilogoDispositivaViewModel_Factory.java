/*
 * Supplies RiepilogoDispositivaViewModel instances to Dagger. get pulls a session and an
 * OperazioniVelociManager from the stored providers and passes them to the constructor, so each
 * call returns a new view model.
 */
package it.bps.scrigno.features.common;

import dagger.internal.Factory;

import app.data.UserSession;

import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import javax.inject.Provider;

public final class RiepilogoDispositivaViewModel_Factory implements Factory<RiepilogoDispositivaViewModel> {
    private final Provider<UserSession> dataManagerProvider;
    private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

    public RiepilogoDispositivaViewModel_Factory(Provider<UserSession> provider, Provider<OperazioniVelociManager> provider2) {
        this.dataManagerProvider = provider;
        this.operazioniVelociManagerProvider = provider2;
    }

    public static RiepilogoDispositivaViewModel_Factory create(Provider<UserSession> provider, Provider<OperazioniVelociManager> provider2) {
        return new RiepilogoDispositivaViewModel_Factory(provider, provider2);
    }

    /**
     * Builds the view model directly from the given values without going through the providers;
     * get uses it once it has fetched both dependencies.
     */
    public static RiepilogoDispositivaViewModel newInstance(UserSession userSession, OperazioniVelociManager operazioniVelociManager) {
        return new RiepilogoDispositivaViewModel(userSession, operazioniVelociManager);
    }

    @Override // javax.inject.Provider
    public RiepilogoDispositivaViewModel get() {
        return newInstance(this.dataManagerProvider.get(), this.operazioniVelociManagerProvider.get());
    }
}
