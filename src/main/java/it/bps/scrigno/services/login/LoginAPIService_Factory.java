/*
 * Dagger factory that builds a new LoginAPIService on each get(), taking the RestAdapter from its
 * provider at that moment. create wraps a provider for wiring into a graph, while newInstance
 * builds directly from an adapter without any provider.
 */
package it.bps.scrigno.services.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class LoginAPIService_Factory implements Factory<LoginAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public LoginAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public LoginAPIService get() {
    return newInstance(restAdapterProvider.get());
  }

  public static LoginAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new LoginAPIService_Factory(restAdapterProvider);
  }

  public static LoginAPIService newInstance(RestAdapter restAdapter) {
    return new LoginAPIService(restAdapter);
  }
}
