/*
 * Dagger factory that supplies a ContoAPIService through the module's
 * provideDettaglioContoAPIService method. get() fetches a RestAdapter from its provider on every
 * call and never caches the built service.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.conto.ContoAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ApiServiceModule;

public final class APIServiceModule_ProvideDettaglioContoAPIServiceFactory implements Factory<ContoAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideDettaglioContoAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ContoAPIService get() {
    // A new RestAdapter request goes to the provider on each call; reuse of the adapter depends on
    // that provider's scope.
    return provideDettaglioContoAPIService(module, restAdapterProvider.get());
  }

  /**
   * Creates a new factory on every call.
   */
  public static APIServiceModule_ProvideDettaglioContoAPIServiceFactory create(
      ApiServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideDettaglioContoAPIServiceFactory(module, restAdapterProvider);
  }

  public static ContoAPIService provideDettaglioContoAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    ContoAPIService service = instance.provideDettaglioContoAPIService(restAdapter);
    // If the module returns null, this throws NullPointerException with the given message instead
    // of returning it.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
