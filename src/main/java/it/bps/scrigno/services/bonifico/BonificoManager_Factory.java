/*
 * Builds BonificoManager instances for Dagger. create wraps a provider of BonificoAPIService, and
 * each get() pulls a service from that provider and passes it to newInstance, which calls the
 * injecting constructor. Nothing is cached here, so every get() yields a new manager; whether
 * managers share a service depends on the provider.
 */
package it.bps.scrigno.services.bonifico;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonificoManager_Factory implements Factory<BonificoManager> {
  private final Provider<BonificoAPIService> bonificoApiServiceProvider;

  public BonificoManager_Factory(Provider<BonificoAPIService> bonificoApiServiceProvider) {  
    this.bonificoApiServiceProvider = bonificoApiServiceProvider;
  }

  @Override
  public BonificoManager get() {  
    return newInstance(bonificoApiServiceProvider.get());
  }

  public static BonificoManager_Factory create(Provider<BonificoAPIService> bonificoApiServiceProvider) {  
    return new BonificoManager_Factory(bonificoApiServiceProvider);
  }

  public static BonificoManager newInstance(BonificoAPIService bonificoApiService) {  
    return new BonificoManager(bonificoApiService);
  }
}
