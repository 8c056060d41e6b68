/*
 * Factory for ProfiloAPIService: get takes a RestAdapter from the provider and passes it to
 * newInstance, giving a new service on each call; create builds the factory and newInstance the
 * service without a provider.
 */
package it.bps.scrigno.services.profilo;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ProfiloAPIService_Factory implements Factory<ProfiloAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public ProfiloAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ProfiloAPIService get() {
    return newInstance(restAdapterProvider.get());
  }

  public static ProfiloAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new ProfiloAPIService_Factory(restAdapterProvider);
  }

  public static ProfiloAPIService newInstance(RestAdapter restAdapter) {
    return new ProfiloAPIService(restAdapter);
  }
}
