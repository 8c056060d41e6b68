/*
 * Dagger factory for ZalraTecAPIService. Each get() fetches a RestAdapter from the stored provider
 * and builds a new service, so every call creates fresh Retrofit implementations. newInstance does
 * the same from an adapter already at hand.
 */
package it.bps.scrigno.services.zalratec;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Each get() builds a new ZalraTecAPIService from the adapter the provider returns.
 */
public final class ZalraTecAPIService_Factory implements Factory<ZalraTecAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public ZalraTecAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {  
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ZalraTecAPIService get() {  
    return newInstance(restAdapterProvider.get());
  }

  public static ZalraTecAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {  
    return new ZalraTecAPIService_Factory(restAdapterProvider);
  }

  public static ZalraTecAPIService newInstance(RestAdapter adapter) {  
    return new ZalraTecAPIService(adapter);
  }
}
