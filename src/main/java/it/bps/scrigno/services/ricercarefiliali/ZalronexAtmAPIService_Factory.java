/*
 * Dagger factory that makes ZalronexAtmAPIService instances from a provider of
 * ZalronexAdapterModule. get() asks the provider again on every call and wraps the result in a new
 * service, so nothing is cached here; any scoping comes from the provider.
 */
package it.bps.scrigno.services.ricercarefiliali;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.ZalronexAdapterModule;

/**
 * Each get() builds a new ZalronexAtmAPIService from whatever the provider returns at that moment.
 */
public final class ZalronexAtmAPIService_Factory implements Factory<ZalronexAtmAPIService> {
  private final Provider<ZalronexAdapterModule> restAdapterProvider;

  public ZalronexAtmAPIService_Factory(Provider<ZalronexAdapterModule> restAdapterProvider) {  
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ZalronexAtmAPIService get() {  
    return newInstance(restAdapterProvider.get());
  }

  public static ZalronexAtmAPIService_Factory create(Provider<ZalronexAdapterModule> restAdapterProvider) {  
    return new ZalronexAtmAPIService_Factory(restAdapterProvider);
  }

  /**
   * Skips the provider, for callers that already hold a module.
   */
  public static ZalronexAtmAPIService newInstance(ZalronexAdapterModule adapterModule) {  
    return new ZalronexAtmAPIService(adapterModule);
  }
}
