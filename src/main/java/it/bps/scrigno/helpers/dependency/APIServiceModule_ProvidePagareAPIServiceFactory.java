/*
 * Dagger factory that yields a PagareAPIService. Every get() takes a RestAdapter from its
 * provider, asks ApiServiceModule to build the service and rejects a null; the service is not
 * kept.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.pagare.PagareAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ApiServiceModule;

public final class APIServiceModule_ProvidePagareAPIServiceFactory implements Factory<PagareAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvidePagareAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public PagareAPIService get() {
    // One provider call per get(); whether the adapter is shared depends on how the provider is
    // scoped.
    return providePagareAPIService(module, restAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, keeping the module and the provider as passed.
   */
  public static APIServiceModule_ProvidePagareAPIServiceFactory create(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvidePagareAPIServiceFactory(module, restAdapterProvider);
  }

  public static PagareAPIService providePagareAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    PagareAPIService service = instance.providePagareAPIService(restAdapter);
    // A null from the module becomes a NullPointerException with this message.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
