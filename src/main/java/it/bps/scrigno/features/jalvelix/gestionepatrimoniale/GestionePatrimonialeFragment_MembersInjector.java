/*
 * Sets the fragment's view model field for Dagger. It does this either from a stored provider
 * through injectMembers, or directly through the static injectMViewModel, which the fragment
 * itself calls in onCreate.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GestionePatrimonialeFragment_MembersInjector implements MembersInjector<GestionePatrimonialeFragment> {
    private final Provider<GestionePatrimonialeViewModel> mViewModelProvider;

    public GestionePatrimonialeFragment_MembersInjector(Provider<GestionePatrimonialeViewModel> provider) {
        this.mViewModelProvider = provider;
    }

    public static MembersInjector<GestionePatrimonialeFragment> create(Provider<GestionePatrimonialeViewModel> provider) {
        return new GestionePatrimonialeFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeFragment.mViewModel")
    public static void injectMViewModel(GestionePatrimonialeFragment instance, GestionePatrimonialeViewModel mViewModel2) {
        instance.mViewModel = mViewModel2;
    }

    @Override
    public void injectMembers(GestionePatrimonialeFragment instance) {
        // A new value is pulled from the provider on each injection, replacing any view model
        // already in the field.
        injectMViewModel(instance, this.mViewModelProvider.get());
    }
}
