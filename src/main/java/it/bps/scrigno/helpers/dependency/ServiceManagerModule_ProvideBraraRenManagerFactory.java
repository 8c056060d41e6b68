/*
 * Creates a BraraRenManager from a BraraRenAPIService obtained through a provider, by calling the
 * held ManagerModule. Each get() resolves the service again and goes through the static
 * provideBraraRenManager, which rejects a null manager.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.brararen.BraraRenAPIService;
import it.bps.scrigno.services.brararen.BraraRenManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ManagerModule;

/**
 * Calls provideBraraRenManager on the held ManagerModule instance with the
 * BraraRenAPIService. The instance must be kept because that method is not static.
 */
public final class ServiceManagerModule_ProvideBraraRenManagerFactory implements Factory<BraraRenManager> {
  private final ManagerModule module;

  private final Provider<BraraRenAPIService> braraRenAPIServiceProvider;

  public ServiceManagerModule_ProvideBraraRenManagerFactory(
      ManagerModule module,
      Provider<BraraRenAPIService> braraRenAPIServiceProvider) {
    this.module = module;
    this.braraRenAPIServiceProvider = braraRenAPIServiceProvider;
  }

  @Override 
  public BraraRenManager get() {  
    // The service is fetched on every call, while the same module reference is used for every
    // call.
    return provideBraraRenManager(module, braraRenAPIServiceProvider.get());
  }

  public static ServiceManagerModule_ProvideBraraRenManagerFactory create(
      ManagerModule module,
      Provider<BraraRenAPIService> braraRenAPIServiceProvider) {
    return new ServiceManagerModule_ProvideBraraRenManagerFactory(module, braraRenAPIServiceProvider);
  }

  /**
   * Takes the module explicitly, so it can be called without a factory instance. A null module
   * fails with NullPointerException on the method call below.
   */
  public static BraraRenManager provideBraraRenManager(
      ManagerModule module,
      BraraRenAPIService service) {
    BraraRenManager manager = module.provideBraraRenManager(service);
    // A null manager from the module throws NullPointerException with this message instead of
    // being returned.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

}
