/*
 * Dagger factory for FingerprintAPIService. Each get call takes a RestAdapter from the provider
 * and constructs a new service, which creates its own two Retrofit interfaces; newInstance does
 * the same from an adapter passed in directly.
 */
package it.bps.scrigno.services.fingerprint;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class FingerprintAPIService_Factory implements Factory<FingerprintAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public FingerprintAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {  
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public FingerprintAPIService get() {  
    return newInstance(restAdapterProvider.get());
  }

  public static FingerprintAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {  
    return new FingerprintAPIService_Factory(restAdapterProvider);
  }

  public static FingerprintAPIService newInstance(RestAdapter restAdapter) {
    return new FingerprintAPIService(restAdapter);
  }
}
