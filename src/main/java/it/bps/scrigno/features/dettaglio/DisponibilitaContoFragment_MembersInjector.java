/*
 * Assigns DisponibilitaContoFragment's view model field in one of two ways. injectMembers takes a
 * view model from a Provider. The static method assigns one the caller supplies, which is what
 * DisponibilitaContoFragment.onCreate calls with a view model built from its own component.
 */
package it.bps.scrigno.features.dettaglio;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DisponibilitaContoFragment_MembersInjector implements MembersInjector<DisponibilitaContoFragment> {
  private final Provider<DisponibilitaContoViewModel> disponibilitaContoViewModelProvider;

  public DisponibilitaContoFragment_MembersInjector(
      Provider<DisponibilitaContoViewModel> disponibilitaContoViewModelProvider) {
    this.disponibilitaContoViewModelProvider = disponibilitaContoViewModelProvider;
  }

  public static MembersInjector<DisponibilitaContoFragment> create(
      Provider<DisponibilitaContoViewModel> disponibilitaContoViewModelProvider) {
    return new DisponibilitaContoFragment_MembersInjector(disponibilitaContoViewModelProvider);
  }

  @Override
  public void injectMembers(DisponibilitaContoFragment instance) {
    // Pulls a view model from the provider on each call and hands it to the static setter, so both
    // entry points assign the field identically.
    injectDisponibilitaContoViewModel(instance, disponibilitaContoViewModelProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.dettaglio.DisponibilitaContoFragment.disponibilitaContoViewModel")
  public static void injectDisponibilitaContoViewModel(DisponibilitaContoFragment instance,
      DisponibilitaContoViewModel disponibilitaContoViewModel) {
    // Plain assignment to the public field with no null check; a null argument leaves the fragment
    // without a view model.
    instance.disponibilitaContoViewModel = disponibilitaContoViewModel;
  }
}
