/*
 * Fills the fragment's view model field in one of two ways: from a provider through injectMembers,
 * or directly through the static injectViewModel, which the fragment's onCreate calls with a view
 * model it built itself.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PortafoglioTitoliGPFragment_MembersInjector implements MembersInjector<PortafoglioTitoliGPFragment> {
  private final Provider<PortafoglioTitoliGPViewModel> viewModelProvider;

  public PortafoglioTitoliGPFragment_MembersInjector(
      Provider<PortafoglioTitoliGPViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PortafoglioTitoliGPFragment> create(
      Provider<PortafoglioTitoliGPViewModel> viewModelProvider) {
    return new PortafoglioTitoliGPFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PortafoglioTitoliGPFragment instance) {
    // Takes one view model from the provider on each call.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPFragment.viewModel")
  public static void injectViewModel(PortafoglioTitoliGPFragment instance,
      PortafoglioTitoliGPViewModel viewModel) {
    // Writes the public field directly, with no null check.
    instance.viewModel = viewModel;
  }
}
