/*
 * Gives a RicorrenzaDetailFragment its view model. injectMembers asks the provider for a
 * RicorrenzaDetailViewModel and writes it straight into the fragment's viewModel field through the
 * static injectViewModel.
 */
package it.bps.scrigno.features.ricarichericorrenti.dettaglio;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mirarix.detail.RicorrenzaDetailFragment;

public final class RicorrenzaDetailFragment_MembersInjector implements MembersInjector<RicorrenzaDetailFragment> {
  private final Provider<RicorrenzaDetailViewModel> viewModelProvider;

  public RicorrenzaDetailFragment_MembersInjector(
      Provider<RicorrenzaDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RicorrenzaDetailFragment> create(
      Provider<RicorrenzaDetailViewModel> viewModelProvider) {
    return new RicorrenzaDetailFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RicorrenzaDetailFragment instance) {
    // The provider is queried on every injection, so whether fragments share one view model
    // depends only on that provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailFragment.viewModel")
  public static void injectViewModel(RicorrenzaDetailFragment instance,
      RicorrenzaDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
