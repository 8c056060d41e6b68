package it.bps.scrigno.features.solsavan;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import javax.inject.Provider;

/**
 * Builds a new SolsaVanModel on every get(). Nothing is cached here, so any sharing comes
 * from the providers passed in.
 */
public final class SolsaVanModel_Factory implements Factory<SolsaVanModel> {
  private final Provider<SolsaVanManager> solsaVanManagerProvider;

  private final Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

  private final Provider<LabelResolver> resourceProvider;

  public SolsaVanModel_Factory(Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    this.solsaVanManagerProvider = solsaVanManagerProvider;
    this.ricaricheRicorrentiManagerProvider = ricaricheRicorrentiManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SolsaVanModel get() {
    // Providers are read in constructor-argument order. Each get() may itself create a fresh
    // dependency.
    return newInstance(solsaVanManagerProvider.get(), ricaricheRicorrentiManagerProvider.get(), resourceProvider.get());
  }

  public static SolsaVanModel_Factory create(
      Provider<SolsaVanManager> solsaVanManagerProvider,
      Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider,
      Provider<LabelResolver> resourceProvider) {
    return new SolsaVanModel_Factory(solsaVanManagerProvider, ricaricheRicorrentiManagerProvider, resourceProvider);
  }

  /**
   * Bypasses the providers so callers can pass dependencies they already hold. The argument order
   * must match the SolsaVanModel constructor.
   */
  public static SolsaVanModel newInstance(SolsaVanManager solsaVanManager,
      RicaricheRicorrentiManager ricaricheRicorrentiManager, LabelResolver resource) {
    return new SolsaVanModel(solsaVanManager, ricaricheRicorrentiManager, resource);
  }
}
