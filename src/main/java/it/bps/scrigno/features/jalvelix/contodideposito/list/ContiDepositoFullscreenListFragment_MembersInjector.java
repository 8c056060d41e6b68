/*
 * Assigns the view model to ContiDepositoFullscreenListFragment's public viewModel field.
 * injectMembers pulls an instance from the provider given to create or the constructor. The static
 * injectViewModel instead takes a ready instance, which is how the fragment's onCreate sets the
 * field without a provider.
 */
package it.bps.scrigno.features.jalvelix.contodideposito.list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContiDepositoFullscreenListFragment_MembersInjector implements MembersInjector<ContiDepositoFullscreenListFragment> {
    private final Provider<ContiDepositoFullscreenListViewModel> viewModelProvider;

    public ContiDepositoFullscreenListFragment_MembersInjector(javax.inject.Provider<ContiDepositoFullscreenListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ContiDepositoFullscreenListFragment> create(javax.inject.Provider<ContiDepositoFullscreenListViewModel> viewModelProvider) {
        return new ContiDepositoFullscreenListFragment_MembersInjector(viewModelProvider);
    }

    @java.lang.Override
    public void injectMembers(ContiDepositoFullscreenListFragment instance) {
        // Calls get() on every injection rather than caching, so what each call receives depends
        // on the provider.
        injectViewModel(instance, viewModelProvider.get());
    }


    @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListFragment.viewModel")
    public static void injectViewModel(ContiDepositoFullscreenListFragment instance, ContiDepositoFullscreenListViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
