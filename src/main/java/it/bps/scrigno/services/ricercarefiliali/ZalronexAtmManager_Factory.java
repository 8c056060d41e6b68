/*
 * Dagger factory for ZalronexAtmManager. The stored provider is consulted on each get(), so each
 * manager may receive a different service if the provider does not cache one. newInstance builds a
 * manager directly from a service already in hand.
 */
package it.bps.scrigno.services.ricercarefiliali;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ZalronexAtmManager around the service the provider returns.
 */
public final class ZalronexAtmManager_Factory implements Factory<ZalronexAtmManager> {
  private final Provider<ZalronexAtmAPIService> zalronexAtmAPIServiceProvider;

  public ZalronexAtmManager_Factory(Provider<ZalronexAtmAPIService> zalronexAtmAPIServiceProvider) {  
    this.zalronexAtmAPIServiceProvider = zalronexAtmAPIServiceProvider;
  }

  @Override
  public ZalronexAtmManager get() {  
    return newInstance(zalronexAtmAPIServiceProvider.get());
  }

  public static ZalronexAtmManager_Factory create(Provider<ZalronexAtmAPIService> zalronexAtmAPIServiceProvider) {  
    return new ZalronexAtmManager_Factory(zalronexAtmAPIServiceProvider);
  }

  public static ZalronexAtmManager newInstance(ZalronexAtmAPIService service) {  
    return new ZalronexAtmManager(service);
  }
}
