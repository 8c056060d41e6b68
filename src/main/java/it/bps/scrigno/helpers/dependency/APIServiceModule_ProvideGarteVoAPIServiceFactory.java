/*
 * Adapts one ApiServiceModule provider method to the Factory interface so that a GarteVoAPIService
 * can be requested on demand. get() takes a RestAdapter from restAdapterProvider and passes it,
 * with the stored module, to the static provideGarteVoAPIService, which rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ApiServiceModule;

import it.bps.scrigno.services.gartevo.GarteVoAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Supplies GarteVoAPIService by passing a RestAdapter from restAdapterProvider to module. No field
 * keeps the result, so every get() asks module again.
 */
public final class APIServiceModule_ProvideGarteVoAPIServiceFactory implements Factory<GarteVoAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideGarteVoAPIServiceFactory(ApiServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public GarteVoAPIService get() {
    return provideGarteVoAPIService(module, restAdapterProvider.get());
  }

  public static GarteVoAPIService provideGarteVoAPIService(ApiServiceModule instance, RestAdapter restAdapter) {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get() never receive null.
    return Objects.requireNonNull(instance.provideGarteVoAPIService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor. Neither checks its arguments, so a null module or
   * provider fails only when get() runs.
   */
  public static APIServiceModule_ProvideGarteVoAPIServiceFactory create(ApiServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideGarteVoAPIServiceFactory(module, restAdapterProvider);
  }
}
