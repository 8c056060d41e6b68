/*
 * Supplies RiepilogoSymerixViewModel to the Dagger graph from two manager providers; get() goes
 * through the static newInstance, which calls the injectable constructor.
 */
package it.bps.scrigno.features.symerix;

import dagger.internal.Factory;

import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;

import javax.inject.Provider;

/**
 * Dagger factory for RiepilogoSymerixViewModel. Each get() builds a new view model and takes
 * both managers from their providers at that moment. Nothing is cached here.
 */
public final class RiepilogoSymerixViewModel_Factory implements Factory<RiepilogoSymerixViewModel> {
  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<QuietanzaManager> quietanzaManagerProvider;

  public RiepilogoSymerixViewModel_Factory(Provider<SymerixManager> symerixManagerProvider,
      Provider<QuietanzaManager> quietanzaManagerProvider) {
    this.symerixManagerProvider = symerixManagerProvider;
    this.quietanzaManagerProvider = quietanzaManagerProvider;
  }

  /**
   * Only wraps the providers; no manager is fetched until get() is called.
   */
  public static RiepilogoSymerixViewModel_Factory create(
      Provider<SymerixManager> symerixManagerProvider,
      Provider<QuietanzaManager> quietanzaManagerProvider) {
    return new RiepilogoSymerixViewModel_Factory(symerixManagerProvider, quietanzaManagerProvider);
  }

  /**
   * Static, so a view model can be built from managers already in hand without a factory instance.
   */
  public static RiepilogoSymerixViewModel newInstance(SymerixManager symerixManager,
      QuietanzaManager quietanzaManager) {
    return new RiepilogoSymerixViewModel(symerixManager, quietanzaManager);
  }

  @Override
  public RiepilogoSymerixViewModel get() {
    return newInstance(symerixManagerProvider.get(), quietanzaManagerProvider.get());
  }
}
