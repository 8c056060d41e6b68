/*
 * Turns a SymerixAPIService into a SymerixManager through ManagerModule.provideSymerixManager.
 * get() asks the provider for the service each time and forwards it, with the module captured at
 * construction, to the static provideSymerixManager. That method throws NullPointerException if
 * the module method returns null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.symerix.SymerixAPIService;
import it.bps.scrigno.services.symerix.SymerixManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ManagerModule;

/**
 * Calls provideSymerixManager on the held ManagerModule instance with the SymerixAPIService.
 * The module object is therefore stored.
 */
public final class ServiceManagerModule_ProvideSymerixManagerFactory implements Factory<SymerixManager> {
  /**
   * Shared by every get() call. If it is null, the first get() fails when provideSymerixManager is
   * invoked on it.
   */
  private final ManagerModule module;

  private final Provider<SymerixAPIService> symerixAPIServiceProvider;

  public ServiceManagerModule_ProvideSymerixManagerFactory(
      ManagerModule module,
      Provider<SymerixAPIService> symerixAPIServiceProvider) {
    this.module = module;
    this.symerixAPIServiceProvider = symerixAPIServiceProvider;
  }

  @Override 
  public SymerixManager get() {  
    // No manager is stored here; each call fetches the service and asks the module for a manager
    // again.
    return provideSymerixManager(module, symerixAPIServiceProvider.get());
  }

  public static ServiceManagerModule_ProvideSymerixManagerFactory create(
      ManagerModule module,
      Provider<SymerixAPIService> symerixAPIServiceProvider) {
    return new ServiceManagerModule_ProvideSymerixManagerFactory(module, symerixAPIServiceProvider);
  }

  public static SymerixManager provideSymerixManager(
      ManagerModule module,
      SymerixAPIService service) {
    SymerixManager manager = module.provideSymerixManager(service);
    // A null manager becomes a NullPointerException with this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

}
