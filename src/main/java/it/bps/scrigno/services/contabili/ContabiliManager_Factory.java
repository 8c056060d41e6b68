/*
 * Dagger factory that supplies ContabiliManager instances, each built around a ContabiliAPIService
 * taken from the injected provider.
 */
package it.bps.scrigno.services.contabili;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContabiliManager_Factory implements Factory<ContabiliManager> {
  private final Provider<ContabiliAPIService> contabiliAPIServiceProvider;

  public ContabiliManager_Factory(Provider<ContabiliAPIService> contabiliAPIServiceProvider) {
    this.contabiliAPIServiceProvider = contabiliAPIServiceProvider;
  }

  @Override
  public ContabiliManager get() {
    // Calls the provider on every get and creates a new ContabiliManager each time. Whether those
    // managers share one API service depends on the provider's binding.
    return newInstance(contabiliAPIServiceProvider.get());
  }

  public static ContabiliManager_Factory create(
      Provider<ContabiliAPIService> contabiliAPIServiceProvider) {
    return new ContabiliManager_Factory(contabiliAPIServiceProvider);
  }

  public static ContabiliManager newInstance(ContabiliAPIService contabiliAPIService) {
    return new ContabiliManager(contabiliAPIService);
  }
}
