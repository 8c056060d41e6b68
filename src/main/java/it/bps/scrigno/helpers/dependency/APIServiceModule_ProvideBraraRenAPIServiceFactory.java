/*
 * Dagger factory that obtains a BraraRenAPIService from ApiServiceModule by passing it a
 * RestAdapter, and rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.brararen.BraraRenAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ApiServiceModule;

/**
 * Builds BraraRenAPIService through the module, asking the provider for a RestAdapter on
 * every get(). Nothing is cached here.
 */
public final class APIServiceModule_ProvideBraraRenAPIServiceFactory implements Factory<BraraRenAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  /**
   * Keeps the module and the provider exactly as given.
   */
  public APIServiceModule_ProvideBraraRenAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public BraraRenAPIService get() {
    return provideBraraRenAPIService(module, restAdapterProvider.get());
  }

  /**
   * Returns a new factory on every call.
   */
  public static APIServiceModule_ProvideBraraRenAPIServiceFactory create(
      ApiServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideBraraRenAPIServiceFactory(module, restAdapterProvider);
  }

  /**
   * Can be called without a factory instance. It takes the module and the adapter directly, lets
   * the module build the service and checks the result.
   */
  public static BraraRenAPIService provideBraraRenAPIService(
      ApiServiceModule instance, RestAdapter restAdapter) {
    BraraRenAPIService service = instance.provideBraraRenAPIService(restAdapter);
    // A null service throws NullPointerException with this message here, instead of reaching the
    // place that injects it.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
