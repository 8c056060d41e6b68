/*
 * Supplies ContoAPIService instances to Dagger: get() takes a RestAdapter from the provider and
 * passes it to the constructor through newInstance.
 */
package it.bps.scrigno.services.conto;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ContoAPIService_Factory implements Factory<ContoAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public ContoAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {  
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ContoAPIService get() {  
    // Nothing is cached here, so each get() asks the provider again and builds a new service with
    // its own request counter.
    return newInstance(restAdapterProvider.get());
  }

  public static ContoAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {  
    return new ContoAPIService_Factory(restAdapterProvider);
  }

  public static ContoAPIService newInstance(RestAdapter restAdapter) {
    return new ContoAPIService(restAdapter);
  }
}
