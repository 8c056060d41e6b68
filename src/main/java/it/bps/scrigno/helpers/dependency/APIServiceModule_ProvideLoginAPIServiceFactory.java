/*
 * Dagger factory that produces a LoginAPIService. Each get() pulls a RestAdapter from its provider
 * and lets ApiServiceModule build the service; the result is checked for null and not stored.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.login.LoginAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ApiServiceModule;

public final class APIServiceModule_ProvideLoginAPIServiceFactory implements Factory<LoginAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideLoginAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public LoginAPIService get() {
    // The provider is asked once per call; whether the same adapter comes back depends on its
    // scope.
    return provideLoginAPIService(module, restAdapterProvider.get());
  }

  /**
   * Each call builds a new factory around the given module and provider.
   */
  public static APIServiceModule_ProvideLoginAPIServiceFactory create(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideLoginAPIServiceFactory(module, restAdapterProvider);
  }

  public static LoginAPIService provideLoginAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    LoginAPIService service = instance.provideLoginAPIService(restAdapter);
    // A null result from the module throws NullPointerException with this message.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
