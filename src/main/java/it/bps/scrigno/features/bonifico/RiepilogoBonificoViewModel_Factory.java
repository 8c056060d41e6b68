/*
 * Dagger Factory that builds RiepilogoBonificoViewModel from three manager Providers. create wraps
 * the providers. get resolves each provider and passes the results to newInstance, which calls the
 * injected constructor directly. Every get call builds a new view model; whether the managers are
 * shared between view models depends on how the providers are scoped.
 */
package it.bps.scrigno.features.bonifico;

import dagger.internal.Factory;

import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class RiepilogoBonificoViewModel_Factory implements Factory<RiepilogoBonificoViewModel> {
  private final Provider<BonificoManager> bonificoManagerProvider;

  private final Provider<QuietanzaManager> quietanzaManagerProvider;

  private final Provider<RubricaManager> rubricaManagerProvider;

  public RiepilogoBonificoViewModel_Factory(Provider<BonificoManager> bonificoManagerProvider,
      Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<RubricaManager> rubricaManagerProvider) {
    this.bonificoManagerProvider = bonificoManagerProvider;
    this.quietanzaManagerProvider = quietanzaManagerProvider;
    this.rubricaManagerProvider = rubricaManagerProvider;
  }

  @Override
  public RiepilogoBonificoViewModel get() {
    // Providers are resolved in constructor-parameter order on each call, and nothing is cached by
    // this factory.
    return newInstance(bonificoManagerProvider.get(), quietanzaManagerProvider.get(), rubricaManagerProvider.get());
  }

  public static RiepilogoBonificoViewModel_Factory create(
      Provider<BonificoManager> bonificoManagerProvider,
      Provider<QuietanzaManager> quietanzaManagerProvider,
      Provider<RubricaManager> rubricaManagerProvider) {
    return new RiepilogoBonificoViewModel_Factory(bonificoManagerProvider, quietanzaManagerProvider, rubricaManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the three managers and need no providers.
   */
  public static RiepilogoBonificoViewModel newInstance(BonificoManager bonificoManager,
      QuietanzaManager quietanzaManager, RubricaManager rubricaManager) {
    return new RiepilogoBonificoViewModel(bonificoManager, quietanzaManager, rubricaManager);
  }
}
