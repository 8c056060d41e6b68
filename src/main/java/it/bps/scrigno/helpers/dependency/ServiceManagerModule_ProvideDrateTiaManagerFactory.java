/*
 * Implements Dagger's Factory for DrateTiaManager. The work sits in the static
 * provideDrateTiaManager, which get() reaches after pulling a service from the provider. Callers
 * that already hold a service can also call that method directly.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.dratetia.DrateTiaAPIService;
import it.bps.scrigno.services.dratetia.DrateTiaManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies a DrateTiaManager by handing the DrateTiaAPIService from its provider to the module.
 */
public final class ServiceManagerModule_ProvideDrateTiaManagerFactory implements Factory<DrateTiaManager> {
  private final ManagerModule module;

  /**
   * The service is fetched before the module call because Java evaluates arguments first. A
   * provider that throws therefore stops get() before the module is reached.
   */
  private final Provider<DrateTiaAPIService> drateTiaAPIServiceProvider;

  public ServiceManagerModule_ProvideDrateTiaManagerFactory(ManagerModule module, Provider<DrateTiaAPIService> drateTiaAPIServiceProvider) {
    this.module = module;
    this.drateTiaAPIServiceProvider = drateTiaAPIServiceProvider;
  }

  @Override 
  public DrateTiaManager get() {    return provideDrateTiaManager(module, drateTiaAPIServiceProvider.get());
  }

  public static DrateTiaManager provideDrateTiaManager(ManagerModule module, DrateTiaAPIService service) {
    DrateTiaManager manager = module.provideDrateTiaManager(service);
    // Rejects a null manager with a NullPointerException and this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Returns a fresh factory on each call, and neither argument is checked for null.
   */
  public static ServiceManagerModule_ProvideDrateTiaManagerFactory create(ManagerModule module, Provider<DrateTiaAPIService> drateTiaAPIServiceProvider) {    return new ServiceManagerModule_ProvideDrateTiaManagerFactory(module, drateTiaAPIServiceProvider);
  }
}
