/*
 * Fills the injected fields of a RiepilogoDispositivaFragment from three Dagger providers. create
 * or the constructor stores the providers, and injectMembers pulls one value from each and hands
 * it to a static setter that writes the field directly, so those fields must stay accessible from
 * this package. The static inject methods can also be called alone to set a single field.
 */
package it.bps.scrigno.features.common;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class RiepilogoDispositivaFragment_MembersInjector implements MembersInjector<RiepilogoDispositivaFragment> {
    private final Provider<UserSession> dataManagerProvider;
    private final Provider<RiepilogoDispositivaViewModel> riepilogoDispositivaViewModelProvider;
    private final Provider<RubricaManager> mRubricaManagerProvider;

    /**
     * Parameters arrive in the order rubrica manager, session, view model, which differs from the
     * field order, so callers of create must pass them in that same order.
     */
    public RiepilogoDispositivaFragment_MembersInjector(Provider<RubricaManager> provider, Provider<UserSession> provider2, Provider<RiepilogoDispositivaViewModel> provider3) {
        this.mRubricaManagerProvider = provider;
        this.dataManagerProvider = provider2;
        this.riepilogoDispositivaViewModelProvider = provider3;
    }

    public static MembersInjector<RiepilogoDispositivaFragment> create(Provider<RubricaManager> provider, Provider<UserSession> provider2, Provider<RiepilogoDispositivaViewModel> provider3) {
        return new RiepilogoDispositivaFragment_MembersInjector(provider, provider2, provider3);
    }

    @InjectedFieldSignature("it.bps.scrigno.features.common.RiepilogoDispositivaFragment.dataManager")
    public static void injectDataManager(RiepilogoDispositivaFragment riepilogoDispositivaFragment, UserSession userSession) {
        riepilogoDispositivaFragment.dataManager = userSession;
    }

    @InjectedFieldSignature("it.bps.scrigno.features.common.RiepilogoDispositivaFragment.riepilogoDispositivaViewModel")
    public static void injectRiepilogoDispositivaViewModel(RiepilogoDispositivaFragment riepilogoDispositivaFragment, RiepilogoDispositivaViewModel riepilogoDispositivaViewModel) {
        riepilogoDispositivaFragment.riepilogoDispositivaViewModel = riepilogoDispositivaViewModel;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RiepilogoDispositivaFragment riepilogoDispositivaFragment) {
        // The rubrica manager field is written through
        // AddInRubricaConfirmationFragment_MembersInjector's static setter, not through a setter
        // of this class. Each get() runs on every injection, so whether instances are shared
        // depends on how the providers are scoped.
        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(riepilogoDispositivaFragment, this.mRubricaManagerProvider.get());
        injectDataManager(riepilogoDispositivaFragment, this.dataManagerProvider.get());
        injectRiepilogoDispositivaViewModel(riepilogoDispositivaFragment, this.riepilogoDispositivaViewModelProvider.get());
    }
}
