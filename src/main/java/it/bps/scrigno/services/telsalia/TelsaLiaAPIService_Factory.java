/*
 * Dagger factory for TelsaLiaAPIService. Each get reads the adapter provider and builds a new
 * service, so every call creates fresh Retrofit proxies. create wraps a provider, and newInstance
 * builds from a ready adapter.
 */
package it.bps.scrigno.services.telsalia;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class TelsaLiaAPIService_Factory implements Factory<TelsaLiaAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public TelsaLiaAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public TelsaLiaAPIService get() {
    return newInstance(restAdapterProvider.get());
  }

  public static TelsaLiaAPIService_Factory create(
      Provider<RestAdapter> restAdapterProvider) {
    return new TelsaLiaAPIService_Factory(restAdapterProvider);
  }

  public static TelsaLiaAPIService newInstance(RestAdapter restAdapter) {
    return new TelsaLiaAPIService(restAdapter);
  }
}
