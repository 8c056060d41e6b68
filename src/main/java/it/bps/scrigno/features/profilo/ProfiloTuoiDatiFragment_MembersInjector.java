/*
 * Sets the `profiloTuoiDatiViewModel` field on a `ProfiloTuoiDatiFragment`. `injectMembers` takes
 * a view model from the provider on each call and assigns it through the static method. That
 * static method can also be called on its own, which is how the fragment's `onCreate` uses it,
 * without any injector instance or provider.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfiloTuoiDatiFragment_MembersInjector implements MembersInjector<ProfiloTuoiDatiFragment> {
  private final Provider<ProfiloTuoiDatiViewModel> profiloTuoiDatiViewModelProvider;

  public ProfiloTuoiDatiFragment_MembersInjector(
      Provider<ProfiloTuoiDatiViewModel> profiloTuoiDatiViewModelProvider) {
    this.profiloTuoiDatiViewModelProvider = profiloTuoiDatiViewModelProvider;
  }

  /**
   * Each call asks the provider again, so injecting twice may assign a different view model.
   */
  @Override
  public void injectMembers(ProfiloTuoiDatiFragment instance) {
    injectProfiloTuoiDatiViewModel(instance, profiloTuoiDatiViewModelProvider.get());
  }

  public static MembersInjector<ProfiloTuoiDatiFragment> create(
      Provider<ProfiloTuoiDatiViewModel> profiloTuoiDatiViewModelProvider) {
    return new ProfiloTuoiDatiFragment_MembersInjector(profiloTuoiDatiViewModelProvider);
  }

  /**
   * Static so that callers holding a view model can set the field directly; it only assigns, with
   * no check for null.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment.profiloTuoiDatiViewModel")
  public static void injectProfiloTuoiDatiViewModel(ProfiloTuoiDatiFragment instance,
      ProfiloTuoiDatiViewModel profiloTuoiDatiViewModel) {
    instance.profiloTuoiDatiViewModel = profiloTuoiDatiViewModel;
  }
}
