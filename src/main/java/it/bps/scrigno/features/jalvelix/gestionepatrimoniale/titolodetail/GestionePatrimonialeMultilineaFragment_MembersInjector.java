/*
 * Fills the fragment's mViewModel field in one of two ways: from a provider through injectMembers,
 * or directly through the static injectMViewModel, which the fragment's onCreate calls with a view
 * model taken from its own component.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;

import javax.inject.Provider;

public final class GestionePatrimonialeMultilineaFragment_MembersInjector implements MembersInjector<GestionePatrimonialeMultilineaFragment> {
  private final Provider<GestionePatrimonialeViewModel> mViewModelProvider;

  public GestionePatrimonialeMultilineaFragment_MembersInjector(
      Provider<GestionePatrimonialeViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<GestionePatrimonialeMultilineaFragment> create(
      Provider<GestionePatrimonialeViewModel> mViewModelProvider) {
    return new GestionePatrimonialeMultilineaFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(GestionePatrimonialeMultilineaFragment instance) {
    // Pulls a value from the provider on every injection.
    injectMViewModel(instance, mViewModelProvider.get());
  }

  /**
   * The annotation names the injected field; the method writes the public field with no checks.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeMultilineaFragment.mViewModel")
  public static void injectMViewModel(GestionePatrimonialeMultilineaFragment instance,
      GestionePatrimonialeViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
