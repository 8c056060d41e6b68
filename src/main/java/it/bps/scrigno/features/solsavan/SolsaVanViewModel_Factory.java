package it.bps.scrigno.features.solsavan;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

import solsavan.callbacks.SolsaVanView;

/**
 * Creates a SolsaVanViewModel on every get() from four providers. One of them supplies the
 * SolsaVanView callback, so the graph must be able to supply that view.
 */
public final class SolsaVanViewModel_Factory implements Factory<SolsaVanViewModel> {
  private final Provider<SolsaVanModel> solsaVanModelProvider;

  private final Provider<SolsaVanView> solsaVanViewProvider;

  private final Provider<LabelResolver> resourceProvider;

  private final Provider<UtenteManager> utenteManagerProvider;

  public SolsaVanViewModel_Factory(Provider<SolsaVanModel> solsaVanModelProvider,
      Provider<SolsaVanView> solsaVanViewProvider,
      Provider<LabelResolver> resourceProvider, Provider<UtenteManager> utenteManagerProvider) {
    this.solsaVanModelProvider = solsaVanModelProvider;
    this.solsaVanViewProvider = solsaVanViewProvider;
    this.resourceProvider = resourceProvider;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public SolsaVanViewModel get() {
    // All four providers are resolved on every call. A model supplied here is new unless its
    // provider is scoped.
    return newInstance(solsaVanModelProvider.get(), solsaVanViewProvider.get(), resourceProvider.get(), utenteManagerProvider.get());
  }

  public static SolsaVanViewModel_Factory create(
      Provider<SolsaVanModel> solsaVanModelProvider,
      Provider<SolsaVanView> solsaVanViewProvider,
      Provider<LabelResolver> resourceProvider, Provider<UtenteManager> utenteManagerProvider) {
    return new SolsaVanViewModel_Factory(solsaVanModelProvider, solsaVanViewProvider, resourceProvider, utenteManagerProvider);
  }

  /**
   * Bypasses the providers so dependencies can be passed directly. The argument order must match
   * the SolsaVanViewModel constructor.
   */
  public static SolsaVanViewModel newInstance(SolsaVanModel solsaVanModel,
      SolsaVanView solsaVanView, LabelResolver resource, UtenteManager utenteManager) {
    return new SolsaVanViewModel(solsaVanModel, solsaVanView, resource, utenteManager);
  }
}
