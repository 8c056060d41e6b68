/*
 * Dagger factory for RubricaAPIService.
 */
package it.bps.scrigno.services.rubrica;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class RubricaAPIService_Factory implements Factory<RubricaAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public RubricaAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public RubricaAPIService get() {
    // Each get call builds a new service from the RestAdapter currently supplied by the provider;
    // this factory does no caching.
    return newInstance(restAdapterProvider.get());
  }

  public static RubricaAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new RubricaAPIService_Factory(restAdapterProvider);
  }

  public static RubricaAPIService newInstance(RestAdapter restAdapter) {
    return new RubricaAPIService(restAdapter);
  }
}
