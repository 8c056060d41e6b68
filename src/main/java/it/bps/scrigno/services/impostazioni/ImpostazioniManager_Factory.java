/*
 * Dagger factory for ImpostazioniManager. get() pulls an ImpostazioniAPIService from its provider
 * on each call, so whether managers share one service depends on how that provider is bound.
 * newInstance builds a manager from a service the caller supplies.
 */
package it.bps.scrigno.services.impostazioni;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpostazioniManager_Factory implements Factory<ImpostazioniManager> {
  private final Provider<ImpostazioniAPIService> serviceProvider;

  public ImpostazioniManager_Factory(Provider<ImpostazioniAPIService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ImpostazioniManager get() {  
    return newInstance(serviceProvider.get());
  }

  public static ImpostazioniManager_Factory create(Provider<ImpostazioniAPIService> serviceProvider) {  
    return new ImpostazioniManager_Factory(serviceProvider);
  }

  public static ImpostazioniManager newInstance(ImpostazioniAPIService service) {  
    return new ImpostazioniManager(service);
  }
}
