/*
 * Dagger factory for CartaAPIService. Each get() takes a RestAdapter from its provider and has
 * ApiServiceModule build the service from it; nothing is cached between calls.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.carte.CartaAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ApiServiceModule;

public final class APIServiceModule_ProvideCartaAPIServiceFactory implements Factory<CartaAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideCartaAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public CartaAPIService get() {
    // The provider is queried once per call, so whether the adapter is shared depends on how that
    // provider is scoped.
    return provideCartaAPIService(module, restAdapterProvider.get());
  }

  /**
   * Builds a new factory on each call, holding the module and the provider as given.
   */
  public static APIServiceModule_ProvideCartaAPIServiceFactory create(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideCartaAPIServiceFactory(module, restAdapterProvider);
  }

  public static CartaAPIService provideCartaAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    CartaAPIService service = instance.provideCartaAPIService(restAdapter);
    // A null from the module's method stops here with a NullPointerException that carries this
    // message.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
