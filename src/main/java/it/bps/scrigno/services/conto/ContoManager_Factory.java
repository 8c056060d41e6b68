/*
 * Supplies ContoManager instances to Dagger: get() takes a ContoAPIService from the provider and
 * passes it to the constructor through newInstance.
 */
package it.bps.scrigno.services.conto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContoManager_Factory implements Factory<ContoManager> {
  private final Provider<ContoAPIService> contoAPIServiceProvider;

  public ContoManager_Factory(Provider<ContoAPIService> contoAPIServiceProvider) {  
    this.contoAPIServiceProvider = contoAPIServiceProvider;
  }

  @Override
  public ContoManager get() {  
    // Whether managers share one service depends on the provider's scope, not on this factory.
    return newInstance(contoAPIServiceProvider.get());
  }

  public static ContoManager_Factory create(Provider<ContoAPIService> contoAPIServiceProvider) {  
    return new ContoManager_Factory(contoAPIServiceProvider);
  }

  public static ContoManager newInstance(ContoAPIService contoAPIService) {
    return new ContoManager(contoAPIService);
  }
}
