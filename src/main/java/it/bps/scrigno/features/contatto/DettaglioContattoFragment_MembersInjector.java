/*
 * Assigns a DettaglioContattoViewModel to a DettaglioContattoFragment's field. The provider
 * captured at construction is queried on each injectMembers call. The static helper does only the
 * field write, so it can also be called directly with a view model already at hand.
 */
package it.bps.scrigno.features.contatto;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DettaglioContattoFragment_MembersInjector implements MembersInjector<DettaglioContattoFragment> {
  private final Provider<DettaglioContattoViewModel> dettaglioContattoViewModelProvider;

  public DettaglioContattoFragment_MembersInjector(
      Provider<DettaglioContattoViewModel> dettaglioContattoViewModelProvider) {
    this.dettaglioContattoViewModelProvider = dettaglioContattoViewModelProvider;
  }

  public static MembersInjector<DettaglioContattoFragment> create(
      Provider<DettaglioContattoViewModel> dettaglioContattoViewModelProvider) {
    return new DettaglioContattoFragment_MembersInjector(dettaglioContattoViewModelProvider);
  }

  @Override
  public void injectMembers(DettaglioContattoFragment instance) {
    // The provider is called each time, so the provider's scoping, not this class, decides whether
    // successive fragments share one view model.
    injectDettaglioContattoViewModel(instance, dettaglioContattoViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.contatto.DettaglioContattoFragment.dettaglioContattoViewModel")
  public static void injectDettaglioContattoViewModel(DettaglioContattoFragment instance,
      DettaglioContattoViewModel dettaglioContattoViewModel) {
    instance.dettaglioContattoViewModel = dettaglioContattoViewModel;
  }
}
