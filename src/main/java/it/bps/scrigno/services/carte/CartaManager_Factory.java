/*
 * Produces CartaManager objects for Dagger: get() fetches a CartaAPIService from the stored
 * provider and passes it to newInstance, which calls the injecting constructor. Nothing is cached
 * here, so whether managers share one service depends only on what the provider returns.
 */
package it.bps.scrigno.services.carte;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartaManager_Factory implements Factory<CartaManager> {
  private final Provider<CartaAPIService> cartaAPIServiceProvider;

  public CartaManager_Factory(Provider<CartaAPIService> cartaAPIServiceProvider) {  
    this.cartaAPIServiceProvider = cartaAPIServiceProvider;
  }

  @Override
  public CartaManager get() {  
    return newInstance(cartaAPIServiceProvider.get());
  }

  public static CartaManager_Factory create(Provider<CartaAPIService> cartaAPIServiceProvider) {  
    return new CartaManager_Factory(cartaAPIServiceProvider);
  }

  public static CartaManager newInstance(CartaAPIService cartaAPIService) {  
    return new CartaManager(cartaAPIService);
  }
}
