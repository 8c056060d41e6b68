/*
 * Creates CartaAPIService objects for Dagger: get() takes a RestAdapter from the stored provider
 * and hands it to newInstance, which runs the injecting constructor. No instance is cached here,
 * so each get() builds a new service with its own ICartaAPI and its own isRequesting flag.
 */
package it.bps.scrigno.services.carte;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class CartaAPIService_Factory implements Factory<CartaAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public CartaAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {  
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public CartaAPIService get() {  
    return newInstance(restAdapterProvider.get());
  }

  public static CartaAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {  
    return new CartaAPIService_Factory(restAdapterProvider);
  }

  public static CartaAPIService newInstance(RestAdapter restAdapter) {  
    return new CartaAPIService(restAdapter);
  }
}
