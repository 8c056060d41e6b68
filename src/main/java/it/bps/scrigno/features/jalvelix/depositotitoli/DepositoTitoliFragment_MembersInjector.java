/*
 * Sets DepositoTitoliFragment's public viewModel field. injectMembers draws the value from the
 * provider held since construction. The static injectViewModel takes a ready instance, and the
 * fragment's onCreate calls it with a view model built from its component.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DepositoTitoliFragment_MembersInjector implements MembersInjector<DepositoTitoliFragment> {
    private final Provider<DepositoTitoliViewModel> viewModelProvider;

    public DepositoTitoliFragment_MembersInjector(javax.inject.Provider<DepositoTitoliViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<DepositoTitoliFragment> create(javax.inject.Provider<DepositoTitoliViewModel> viewModelProvider) {
        return new DepositoTitoliFragment_MembersInjector(viewModelProvider);
    }

    @java.lang.Override
    public void injectMembers(DepositoTitoliFragment instance) {
        // Each injection calls get() again rather than reusing an earlier value.
        injectViewModel(instance, viewModelProvider.get());
    }


    @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliFragment.viewModel")
    public static void injectViewModel(DepositoTitoliFragment instance, DepositoTitoliViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
