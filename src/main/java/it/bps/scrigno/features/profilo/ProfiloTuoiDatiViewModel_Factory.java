/*
 * Builds ProfiloTuoiDatiViewModel instances for dependency injection. It keeps a Provider of
 * ProfiloManager rather than an instance, so the manager is fetched only when a view model is
 * requested. The static create() wraps a provider, and newInstance() builds a view model directly
 * from a ready manager.
 */
package it.bps.scrigno.features.profilo;

import dagger.internal.Factory;

import it.bps.scrigno.services.profilo.ProfiloManager;

import javax.inject.Provider;

public final class ProfiloTuoiDatiViewModel_Factory implements Factory<ProfiloTuoiDatiViewModel> {
  private final Provider<ProfiloManager> profiloManagerProvider;

  public ProfiloTuoiDatiViewModel_Factory(Provider<ProfiloManager> profiloManagerProvider) {
    this.profiloManagerProvider = profiloManagerProvider;
  }

  @Override
  public ProfiloTuoiDatiViewModel get() {
    return newInstance(profiloManagerProvider.get());
  }

  public static ProfiloTuoiDatiViewModel_Factory create(
      Provider<ProfiloManager> profiloManagerProvider) {
    return new ProfiloTuoiDatiViewModel_Factory(profiloManagerProvider);
  }

  public static ProfiloTuoiDatiViewModel newInstance(ProfiloManager profiloManager) {
    return new ProfiloTuoiDatiViewModel(profiloManager);
  }
}
