/*
 * Assigns DettaglioContoFragment's view model field in one of two ways. injectMembers pulls a
 * value from a Provider. The static method assigns a value the caller already has, which is the
 * path DettaglioContoFragment.onCreate uses.
 */
package it.bps.scrigno.features.dettaglio;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DettaglioContoFragment_MembersInjector implements MembersInjector<DettaglioContoFragment> {
  private final Provider<DettaglioContoViewModel> dettaglioContoViewModelProvider;

  public DettaglioContoFragment_MembersInjector(
      Provider<DettaglioContoViewModel> dettaglioContoViewModelProvider) {
    this.dettaglioContoViewModelProvider = dettaglioContoViewModelProvider;
  }

  public static MembersInjector<DettaglioContoFragment> create(
      Provider<DettaglioContoViewModel> dettaglioContoViewModelProvider) {
    return new DettaglioContoFragment_MembersInjector(dettaglioContoViewModelProvider);
  }

  @Override
  public void injectMembers(DettaglioContoFragment instance) {
    // Asks the provider for a view model on every call, then delegates to the static setter so
    // both paths assign the field the same way.
    injectDettaglioContoViewModel(instance, dettaglioContoViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.dettaglio.DettaglioContoFragment.dettaglioContoViewModel")
  public static void injectDettaglioContoViewModel(DettaglioContoFragment instance,
      DettaglioContoViewModel dettaglioContoViewModel) {
    // Writes the public field directly with no null check, so passing null leaves the fragment
    // without a view model.
    instance.dettaglioContoViewModel = dettaglioContoViewModel;
  }
}
