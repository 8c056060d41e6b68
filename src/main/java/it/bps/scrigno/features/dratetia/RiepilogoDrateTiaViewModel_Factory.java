/*
 * Creates RiepilogoDrateTiaViewModel instances from a DrateTiaManager provider and a
 * QuietanzaManager provider. get() reads both providers on every call; the static create and
 * newInstance methods build the factory or a view model directly.
 */
package it.bps.scrigno.features.dratetia;

import dagger.internal.Factory;

import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;

import javax.inject.Provider;

public final class RiepilogoDrateTiaViewModel_Factory
    implements Factory<RiepilogoDrateTiaViewModel> {
  private final Provider<DrateTiaManager> drateTiaManagerProvider;

  private final Provider<QuietanzaManager> quietanzaManagerProvider;

  public RiepilogoDrateTiaViewModel_Factory(Provider<DrateTiaManager> drateTiaManagerProvider,
      Provider<QuietanzaManager> quietanzaManagerProvider) {
    this.drateTiaManagerProvider = drateTiaManagerProvider;
    this.quietanzaManagerProvider = quietanzaManagerProvider;
  }

  @Override
  public RiepilogoDrateTiaViewModel get() {
    // No caching: every call returns a new view model built from fresh provider lookups.
    return new RiepilogoDrateTiaViewModel(
        drateTiaManagerProvider.get(), quietanzaManagerProvider.get());
  }

  public static RiepilogoDrateTiaViewModel_Factory create(
          Provider<DrateTiaManager> drateTiaManagerProvider,
          Provider<QuietanzaManager> quietanzaManagerProvider) {
    return new RiepilogoDrateTiaViewModel_Factory(drateTiaManagerProvider, quietanzaManagerProvider);
  }

  /**
   * Builds a view model from ready managers without going through providers.
   */
  public static RiepilogoDrateTiaViewModel newInstance(
          DrateTiaManager drateTiaManager, QuietanzaManager quietanzaManager) {
    return new RiepilogoDrateTiaViewModel(drateTiaManager, quietanzaManager);
  }
}
