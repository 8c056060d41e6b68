/*
 * Dagger factory for FingerprintAPIService. On every get() it asks its provider for a RestAdapter,
 * hands it to ApiServiceModule to build the service and rejects a null result; no instance is
 * kept.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.fingerprint.FingerprintAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ApiServiceModule;

public final class APIServiceModule_ProvideFingerprintAPIServiceFactory implements Factory<FingerprintAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideFingerprintAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public FingerprintAPIService get() {
    // The provider is called each time, so the adapter's lifetime is decided by how that provider
    // is scoped.
    return provideFingerprintAPIService(module, restAdapterProvider.get());
  }

  /**
   * Returns a new factory each time it is called.
   */
  public static APIServiceModule_ProvideFingerprintAPIServiceFactory create(
      ApiServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideFingerprintAPIServiceFactory(module, restAdapterProvider);
  }

  public static FingerprintAPIService provideFingerprintAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    FingerprintAPIService service = instance.provideFingerprintAPIService(restAdapter);
    // A null service throws NullPointerException here with this message.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
