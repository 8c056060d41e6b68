/*
 * Stores a PortafoglioTitoliDepositiViewModel in the fragment's public viewModel field. It can
 * take that instance from a provider through injectMembers, or take it directly through the static
 * injectViewModel, which the fragment's inject uses.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PortafoglioTitoliDepositiFragment_MembersInjector implements MembersInjector<PortafoglioTitoliDepositiFragment> {
  private final Provider<PortafoglioTitoliDepositiViewModel> viewModelProvider;

  public PortafoglioTitoliDepositiFragment_MembersInjector(
      Provider<PortafoglioTitoliDepositiViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PortafoglioTitoliDepositiFragment> create(
      Provider<PortafoglioTitoliDepositiViewModel> viewModelProvider) {
      return new PortafoglioTitoliDepositiFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PortafoglioTitoliDepositiFragment instance) {
    // The provider is asked on every call, so whether the fragment gets a new or a shared view
    // model depends on that provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiFragment.viewModel")
  public static void injectViewModel(
      PortafoglioTitoliDepositiFragment instance,
      PortafoglioTitoliDepositiViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
