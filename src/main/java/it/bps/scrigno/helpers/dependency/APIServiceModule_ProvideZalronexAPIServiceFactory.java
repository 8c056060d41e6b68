/*
 * Dagger factory that obtains a ZalronexAtmAPIService from ApiServiceModule. It passes the module
 * a ZalronexAdapterModule, not the RestAdapter that the other service factories here pass, and
 * rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmAPIService;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ApiServiceModule;
import app.di.ZalronexAdapterModule;

/**
 * zalronexAdapterModuleProvider supplies a ZalronexAdapterModule, which is handed to the module on
 * every get(). Nothing is cached.
 */
public final class APIServiceModule_ProvideZalronexAPIServiceFactory implements Factory<ZalronexAtmAPIService> {
  private final ApiServiceModule module;

  private final Provider<ZalronexAdapterModule> zalronexAdapterModuleProvider;

  /**
   * Stores the module and the provider as given; neither is called until get().
   */
  public APIServiceModule_ProvideZalronexAPIServiceFactory(ApiServiceModule module,
      Provider<ZalronexAdapterModule> zalronexAdapterModuleProvider) {
    this.module = module;
    this.zalronexAdapterModuleProvider = zalronexAdapterModuleProvider;
  }

  @Override
  public ZalronexAtmAPIService get() {
    return provideZalronexAPIService(module, zalronexAdapterModuleProvider.get());
  }

  /**
   * Returns a new factory on every call, so two calls never share an instance.
   */
  public static APIServiceModule_ProvideZalronexAPIServiceFactory create(ApiServiceModule module,
      Provider<ZalronexAdapterModule> zalronexAdapterModuleProvider) {
    return new APIServiceModule_ProvideZalronexAPIServiceFactory(module, zalronexAdapterModuleProvider);
  }

  /**
   * Usable without a factory instance: it takes the module and the adapter module directly and
   * lets the module build the service.
   */
  public static ZalronexAtmAPIService provideZalronexAPIService(ApiServiceModule instance,
      ZalronexAdapterModule zalronexAdapterModule) {
    ZalronexAtmAPIService service = instance.provideZalronexAPIService(zalronexAdapterModule);
    // A null service from the module throws NullPointerException here with this message, so
    // callers never receive null.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
