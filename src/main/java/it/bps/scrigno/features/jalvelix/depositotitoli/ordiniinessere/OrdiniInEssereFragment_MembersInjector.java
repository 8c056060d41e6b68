/*
 * Sets the fragment's viewModel field in one of two ways. Through Dagger's MembersInjector
 * interface it takes the value from a Provider. The static injectViewModel sets it directly, and
 * OrdiniInEssereFragment.onCreate calls it with a view model it built itself.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrdiniInEssereFragment_MembersInjector implements MembersInjector<OrdiniInEssereFragment> {
    private final Provider<OrdiniInEssereViewModel> viewModelProvider;

    public OrdiniInEssereFragment_MembersInjector(Provider<OrdiniInEssereViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(OrdiniInEssereFragment instance) {
        // Takes one value from the provider on each call, then assigns it the same way
        // injectViewModel does.
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static MembersInjector<OrdiniInEssereFragment> create(Provider<OrdiniInEssereViewModel> viewModelProvider) {
        return new OrdiniInEssereFragment_MembersInjector(viewModelProvider);
    }

    @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdiniInEssereFragment.viewModel")
    public static void injectViewModel(OrdiniInEssereFragment instance, OrdiniInEssereViewModel viewModel) {
        // Works only because the field is public, since this class is separate from the fragment.
        instance.viewModel = viewModel;
    }
}
