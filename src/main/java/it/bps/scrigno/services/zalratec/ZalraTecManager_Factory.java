/*
 * Dagger factory for ZalraTecManager. get() asks the stored provider for a ZalraTecAPIService each
 * time and wraps it in a new manager. create returns a factory around a provider, and newInstance
 * builds a manager directly from a service.
 */
package it.bps.scrigno.services.zalratec;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ZalraTecManager around the service the provider returns.
 */
public final class ZalraTecManager_Factory implements Factory<ZalraTecManager> {
  private final Provider<ZalraTecAPIService> zalraTecAPIServiceProvider;

  public ZalraTecManager_Factory(Provider<ZalraTecAPIService> zalraTecAPIServiceProvider) {  
    this.zalraTecAPIServiceProvider = zalraTecAPIServiceProvider;
  }

  @Override
  public ZalraTecManager get() {  
    return newInstance(zalraTecAPIServiceProvider.get());
  }

  public static ZalraTecManager_Factory create(Provider<ZalraTecAPIService> zalraTecAPIServiceProvider) {  
    return new ZalraTecManager_Factory(zalraTecAPIServiceProvider);
  }

  public static ZalraTecManager newInstance(ZalraTecAPIService service) {  
    return new ZalraTecManager(service);
  }
}
