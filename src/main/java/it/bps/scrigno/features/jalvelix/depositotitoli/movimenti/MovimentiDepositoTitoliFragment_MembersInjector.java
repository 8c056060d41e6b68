/*
 * Writes a MovimentiDepositoTitoliViewModel into the fragment's public viewModel field.
 * injectMembers takes one from the provider given at construction, while the static
 * injectViewModel assigns one the caller already holds, which is the path the fragment's onCreate
 * uses.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.movimenti;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MovimentiDepositoTitoliFragment_MembersInjector
    implements MembersInjector<MovimentiDepositoTitoliFragment> {
  private final Provider<MovimentiDepositoTitoliViewModel> viewModelProvider;

  public MovimentiDepositoTitoliFragment_MembersInjector(
      Provider<MovimentiDepositoTitoliViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MovimentiDepositoTitoliFragment> create(
      Provider<MovimentiDepositoTitoliViewModel> viewModelProvider) {
    return new MovimentiDepositoTitoliFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MovimentiDepositoTitoliFragment instance) {
    // Calls get() once per injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentiDepositoTitoliFragment.viewModel")
  public static void injectViewModel(MovimentiDepositoTitoliFragment instance,
      MovimentiDepositoTitoliViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
