/*
 * Writes the fragment's elencodisposizioneViewModel field. injectMembers takes one view model from
 * the stored provider on each call and passes it to the static injectElencodisposizioneViewModel,
 * which ElencoDisposizioniFragment.onCreate also calls directly with a view model it built itself.
 */
package it.bps.scrigno.features.controllare.elencodisposizioni;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ElencoDisposizioniFragment_MembersInjector implements MembersInjector<ElencoDisposizioniFragment> {
  private final Provider<ElencoDisposizioniViewModel> elencodisposizioneViewModelProvider;

  public ElencoDisposizioniFragment_MembersInjector(
      Provider<ElencoDisposizioniViewModel> elencodisposizioneViewModelProvider) {
    this.elencodisposizioneViewModelProvider = elencodisposizioneViewModelProvider;
  }

  public static MembersInjector<ElencoDisposizioniFragment> create(
      Provider<ElencoDisposizioniViewModel> elencodisposizioneViewModelProvider) {
    return new ElencoDisposizioniFragment_MembersInjector(elencodisposizioneViewModelProvider);
  }

  @Override
  public void injectMembers(ElencoDisposizioniFragment instance) {
    injectElencodisposizioneViewModel(instance, elencodisposizioneViewModelProvider.get());
  }

  /**
   * A plain field assignment with no null check; the annotation names the field that gets written.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.controllare.elencodisposizioni.ElencoDisposizioniFragment.elencodisposizioneViewModel")
  public static void injectElencodisposizioneViewModel(ElencoDisposizioniFragment instance,
      ElencoDisposizioniViewModel elencodisposizioneViewModel) {
    instance.elencodisposizioneViewModel = elencodisposizioneViewModel;
  }
}
