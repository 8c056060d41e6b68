/*
 * Dagger factory that builds ContabiliAPIService from a RestAdapter provider.
 */
package it.bps.scrigno.services.contabili;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ContabiliAPIService_Factory implements Factory<ContabiliAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public ContabiliAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ContabiliAPIService get() {
    // Asks the provider for a RestAdapter on every call and returns a new service each time. Any
    // scoping or reuse comes from the provider, not from this factory.
    return newInstance(restAdapterProvider.get());
  }

  public static ContabiliAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new ContabiliAPIService_Factory(restAdapterProvider);
  }

  public static ContabiliAPIService newInstance(RestAdapter restAdapter) {
    return new ContabiliAPIService(restAdapter);
  }
}
