/*
 * Provides FingerprintManager objects through Dagger's Factory interface. The stored ManagerModule
 * turns a FingerprintAPIService into a manager; the service is drawn from the provider at each
 * get(). The result is checked so that null is never returned.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.fingerprint.FingerprintAPIService;
import it.bps.scrigno.services.fingerprint.FingerprintManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvideFingerprintManagerFactory implements Factory<FingerprintManager> {
  private final ManagerModule module;

  private final Provider<FingerprintAPIService> fingerprintAPIServiceProvider;

  public ServiceManagerModule_ProvideFingerprintManagerFactory(ManagerModule module, Provider<FingerprintAPIService> fingerprintAPIServiceProvider) {
    this.module = module;
    this.fingerprintAPIServiceProvider = fingerprintAPIServiceProvider;
  }

  /**
   * Runs two steps in order: it fetches the service, then calls the static provider method with
   * the module.
   */
  @Override 
  public FingerprintManager get() {    return provideFingerprintManager(module, fingerprintAPIServiceProvider.get());
  }

  public static FingerprintManager provideFingerprintManager(ManagerModule module, FingerprintAPIService service) {
    FingerprintManager manager = module.provideFingerprintManager(service);
    // If the module returns null, this throws NullPointerException with this text.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Returns a new instance per call, and the arguments are stored without checks.
   */
  public static ServiceManagerModule_ProvideFingerprintManagerFactory create(ManagerModule module, Provider<FingerprintAPIService> fingerprintAPIServiceProvider) {    return new ServiceManagerModule_ProvideFingerprintManagerFactory(module, fingerprintAPIServiceProvider);
  }
}
