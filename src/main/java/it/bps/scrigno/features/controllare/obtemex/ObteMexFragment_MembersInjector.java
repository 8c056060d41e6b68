/*
 * Supplies ObteMexFragment with an ObteMexViewModel. create wraps a provider; injectMembers asks
 * the provider once per call and writes the result through the static injectObteMexViewModel.
 */
package it.bps.scrigno.features.controllare.obtemex;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects ObteMexViewModel into the older fragment by a direct field write, so the
 * target field must stay non-private.
 */
public final class ObteMexFragment_MembersInjector
        implements MembersInjector<ObteMexFragment> {
    private final Provider<ObteMexViewModel> obteMexViewModelProvider;

    public ObteMexFragment_MembersInjector(Provider<ObteMexViewModel> obteMexViewModelProvider) {
        this.obteMexViewModelProvider = obteMexViewModelProvider;
    }

    public static MembersInjector<ObteMexFragment> create(Provider<ObteMexViewModel> obteMexViewModelProvider) {
        return new ObteMexFragment_MembersInjector(obteMexViewModelProvider);
    }

    @Override
    public void injectMembers(ObteMexFragment instance) {
        // Each injection calls get() again; the provider's scope decides whether the fragment gets
        // a new view model or a shared one.
        injectObteMexViewModel(instance, obteMexViewModelProvider.get());
    }

    /**
     * The annotation records the field signature that is assigned, so that signature must stay in
     * step with the fragment's declaration.
     */
    @InjectedFieldSignature("it.bps.scrigno.features.controllare.obtemex.ObteMexFragment.obteMexViewModel")
    public static void injectObteMexViewModel(ObteMexFragment instance, ObteMexViewModel obteMexViewModel) {
        instance.obteMexViewModel = obteMexViewModel;
    }
}
