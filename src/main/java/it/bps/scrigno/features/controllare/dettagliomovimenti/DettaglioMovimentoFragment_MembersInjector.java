/*
 * Fills the fragment's view-model field from a Provider. injectMembers asks the provider for an
 * instance on every call and passes it to the static setter, which writes the fragment's field
 * directly. The static create factory and the setter let callers build the injector, or set the
 * field, without holding an injector instance.
 */
package it.bps.scrigno.features.controllare.dettagliomovimenti;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DettaglioMovimentoFragment_MembersInjector implements MembersInjector<DettaglioMovimentoFragment> {
  private final Provider<DettaglioMovimentoViewModel> dettaglioMovimentoViewModelProvider;

  public DettaglioMovimentoFragment_MembersInjector(
      Provider<DettaglioMovimentoViewModel> dettaglioMovimentoViewModelProvider) {
    this.dettaglioMovimentoViewModelProvider = dettaglioMovimentoViewModelProvider;
  }

  public static MembersInjector<DettaglioMovimentoFragment> create(
      Provider<DettaglioMovimentoViewModel> dettaglioMovimentoViewModelProvider) {
    return new DettaglioMovimentoFragment_MembersInjector(dettaglioMovimentoViewModelProvider);
  }

  @Override
  public void injectMembers(DettaglioMovimentoFragment instance) {
    // Provider.get is called once per injectMembers call, so each injection receives whatever
    // instance the provider hands out at that moment.
    injectDettaglioMovimentoViewModel(instance, dettaglioMovimentoViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.controllare.dettagliomovimenti.DettaglioMovimentoFragment.dettaglioMovimentoViewModel")
  public static void injectDettaglioMovimentoViewModel(DettaglioMovimentoFragment instance,
      DettaglioMovimentoViewModel dettaglioMovimentoViewModel) {
    // The field is written directly, so it must stay non-private in DettaglioMovimentoFragment.
    instance.dettaglioMovimentoViewModel = dettaglioMovimentoViewModel;
  }
}
