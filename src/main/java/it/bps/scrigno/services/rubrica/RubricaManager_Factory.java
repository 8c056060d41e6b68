/*
 * Dagger factory for RubricaManager; every get call builds a new manager around the
 * RubricaAPIService currently supplied by the provider.
 */
package it.bps.scrigno.services.rubrica;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RubricaManager_Factory implements Factory<RubricaManager> {
  private final Provider<RubricaAPIService> rubricaAPIServiceProvider;

  public RubricaManager_Factory(Provider<RubricaAPIService> rubricaAPIServiceProvider) {
    this.rubricaAPIServiceProvider = rubricaAPIServiceProvider;
  }

  @Override
  public RubricaManager get() {
    // Whether the service is shared between managers depends on the provider's scope, since this
    // factory itself caches nothing.
    return newInstance(rubricaAPIServiceProvider.get());
  }

  public static RubricaManager_Factory create(Provider<RubricaAPIService> rubricaAPIServiceProvider) {
    return new RubricaManager_Factory(rubricaAPIServiceProvider);
  }

  public static RubricaManager newInstance(RubricaAPIService rubricaAPIService) {
    return new RubricaManager(rubricaAPIService);
  }
}
