/*
 * Supplies ObteMexFragmentNew with its ObteMexViewModelNew. create wraps a provider; injectMembers
 * takes one value from it and passes it to the static injectObteMexViewModel, which assigns the
 * fragment's field.
 */
package it.bps.scrigno.features.controllare.obtemex;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the view-model field of ObteMexFragmentNew by writing it directly, so that
 * field cannot be private. Each injectMembers call asks the provider again.
 */
public final class ObteMexFragmentNew_MembersInjector
        implements MembersInjector<ObteMexFragmentNew> {
    private final Provider<ObteMexViewModelNew> obteMexViewModelProvider;

    public ObteMexFragmentNew_MembersInjector(Provider<ObteMexViewModelNew> obteMexViewModelProvider) {
        this.obteMexViewModelProvider = obteMexViewModelProvider;
    }

    /**
     * Static entry point that has the same effect as calling the constructor directly.
     */
    public static MembersInjector<ObteMexFragmentNew> create(Provider<ObteMexViewModelNew> obteMexViewModelProvider) {
        return new ObteMexFragmentNew_MembersInjector(obteMexViewModelProvider);
    }

    @Override
    public void injectMembers(ObteMexFragmentNew instance) {
        // Whether get() returns a new view model or a shared one depends on how the provider is
        // scoped, not on this class.
        injectObteMexViewModel(instance, obteMexViewModelProvider.get());
    }

    /**
     * The annotation names the exact field being written, so a rename of obteMexViewModel in the
     * fragment has to be matched here.
     */
    @InjectedFieldSignature("it.bps.scrigno.features.controllare.obtemex.ObteMexFragmentNew.obteMexViewModel")
    public static void injectObteMexViewModel(ObteMexFragmentNew instance, ObteMexViewModelNew obteMexViewModel) {
        instance.obteMexViewModel = obteMexViewModel;
    }
}
