/*
 * Dagger factory for TelsaLiaManager. get pulls a TelsaLiaAPIService from the provider on every
 * call and wraps it in a new manager, so whether managers share a service depends on that
 * provider. create wraps a provider, and newInstance takes a ready service.
 */
package it.bps.scrigno.services.telsalia;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelsaLiaManager_Factory implements Factory<TelsaLiaManager> {
  private final Provider<TelsaLiaAPIService> telsaLiaAPIServiceProvider;

  public TelsaLiaManager_Factory(
      Provider<TelsaLiaAPIService> telsaLiaAPIServiceProvider) {
    this.telsaLiaAPIServiceProvider = telsaLiaAPIServiceProvider;
  }

  @Override
  public TelsaLiaManager get() {
    return newInstance(telsaLiaAPIServiceProvider.get());
  }

  public static TelsaLiaManager_Factory create(
      Provider<TelsaLiaAPIService> telsaLiaAPIServiceProvider) {
    return new TelsaLiaManager_Factory(telsaLiaAPIServiceProvider);
  }

  public static TelsaLiaManager newInstance(
      TelsaLiaAPIService telsaLiaAPIService) {
    return new TelsaLiaManager(telsaLiaAPIService);
  }
}
