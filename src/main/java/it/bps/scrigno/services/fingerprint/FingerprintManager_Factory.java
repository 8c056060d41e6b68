/*
 * Dagger factory for FingerprintManager that gets a FingerprintAPIService from its provider on
 * every get call and passes it to a new manager. create wraps a provider in a factory, and
 * newInstance builds a manager directly from a service.
 */
package it.bps.scrigno.services.fingerprint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintManager_Factory implements Factory<FingerprintManager> {
  private final Provider<FingerprintAPIService> fingerprintAPIServiceProvider;

  public FingerprintManager_Factory(Provider<FingerprintAPIService> fingerprintAPIServiceProvider) {  
    this.fingerprintAPIServiceProvider = fingerprintAPIServiceProvider;
  }

  @Override
  public FingerprintManager get() {  
    return newInstance(fingerprintAPIServiceProvider.get());
  }

  public static FingerprintManager_Factory create(Provider<FingerprintAPIService> fingerprintAPIServiceProvider) {  
    return new FingerprintManager_Factory(fingerprintAPIServiceProvider);
  }

  public static FingerprintManager newInstance(FingerprintAPIService fingerprintAPIService) {
    return new FingerprintManager(fingerprintAPIService);
  }
}
