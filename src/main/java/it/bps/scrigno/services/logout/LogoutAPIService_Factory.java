package it.bps.scrigno.services.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Dagger factory that builds a new LogoutAPIService on each get(), taking the RestAdapter from its
 * provider at that moment. create wraps a provider for wiring into a graph, while newInstance
 * builds directly from an adapter without any provider.
 */
public final class LogoutAPIService_Factory implements Factory<LogoutAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public LogoutAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public LogoutAPIService get() {
    return newInstance(restAdapterProvider.get());
  }

  public static LogoutAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new LogoutAPIService_Factory(restAdapterProvider);
  }

  public static LogoutAPIService newInstance(RestAdapter restAdapter) {
    return new LogoutAPIService(restAdapter);
  }
}
