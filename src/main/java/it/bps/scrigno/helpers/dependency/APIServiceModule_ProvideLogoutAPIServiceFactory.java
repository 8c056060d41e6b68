/*
 * Dagger factory for LogoutAPIService. get() requests a RestAdapter from its provider, passes it
 * to ApiServiceModule to build the service and rejects a null; nothing is cached between calls.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.logout.LogoutAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ApiServiceModule;

public final class APIServiceModule_ProvideLogoutAPIServiceFactory implements Factory<LogoutAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideLogoutAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public LogoutAPIService get() {
    // The adapter is fetched from the provider on every call, so sharing it depends on the
    // provider's scope.
    return provideLogoutAPIService(module, restAdapterProvider.get());
  }

  /**
   * Makes a new factory on every call.
   */
  public static APIServiceModule_ProvideLogoutAPIServiceFactory create(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideLogoutAPIServiceFactory(module, restAdapterProvider);
  }

  public static LogoutAPIService provideLogoutAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    LogoutAPIService service = instance.provideLogoutAPIService(restAdapter);
    // Throws NullPointerException with this message when the module returns null.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
