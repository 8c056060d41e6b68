/*
 * Factory for ProfiloManager: each get asks the ProfiloAPIService provider for a service and
 * passes it to newInstance, so a new manager is built per call. The static create and newInstance
 * give the factory or the manager directly.
 */
package it.bps.scrigno.services.profilo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfiloManager_Factory implements Factory<ProfiloManager> {
  private final Provider<ProfiloAPIService> profiloAPIServiceProvider;

  public ProfiloManager_Factory(Provider<ProfiloAPIService> profiloAPIServiceProvider) {
    this.profiloAPIServiceProvider = profiloAPIServiceProvider;
  }

  @Override
  public ProfiloManager get() {
    return newInstance(profiloAPIServiceProvider.get());
  }

  public static ProfiloManager_Factory create(
      Provider<ProfiloAPIService> profiloAPIServiceProvider) {
    return new ProfiloManager_Factory(profiloAPIServiceProvider);
  }

  public static ProfiloManager newInstance(ProfiloAPIService profiloAPIService) {
    return new ProfiloManager(profiloAPIService);
  }
}
