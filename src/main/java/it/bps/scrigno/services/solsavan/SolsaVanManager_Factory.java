/*
 * Dagger factory for SolsaVanManager. get reads both providers on every call and builds a new
 * manager from their values, so each call yields a separate instance. create only wraps the
 * providers, and newInstance builds a manager from ready values without any provider.
 */
package it.bps.scrigno.services.solsavan;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class SolsaVanManager_Factory implements Factory<SolsaVanManager> {
  private final Provider<RestAdapter> restAdapterProvider;

  private final Provider<LabelResolver> resourceProvider;

  public SolsaVanManager_Factory(Provider<RestAdapter> restAdapterProvider,
      Provider<LabelResolver> resourceProvider) {
    this.restAdapterProvider = restAdapterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SolsaVanManager get() {
    // Providers are read here, at each get, not when the factory is created.
    return newInstance(restAdapterProvider.get(), resourceProvider.get());
  }

  public static SolsaVanManager_Factory create(Provider<RestAdapter> restAdapterProvider,
      Provider<LabelResolver> resourceProvider) {
    return new SolsaVanManager_Factory(restAdapterProvider, resourceProvider);
  }

  public static SolsaVanManager newInstance(RestAdapter restAdapter,
      LabelResolver resourceProvider) {
    return new SolsaVanManager(restAdapter, resourceProvider);
  }
}
