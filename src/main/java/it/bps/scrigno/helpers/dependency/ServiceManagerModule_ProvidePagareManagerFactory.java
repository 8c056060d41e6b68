/*
 * Supplies a PagareManager through Dagger's Factory interface. On each get() it draws a
 * PagareAPIService from the stored provider and hands it to ManagerModule.providePagareManager.
 * The manager is returned only if it is non-null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.pagare.PagareAPIService;
import it.bps.scrigno.services.pagare.PagareManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvidePagareManagerFactory implements Factory<PagareManager> {
  private final ManagerModule module;

  /**
   * This provider is queried at every get(), and the factory keeps nothing it fetched.
   */
  private final Provider<PagareAPIService> pagareAPIServiceProvider;

  public ServiceManagerModule_ProvidePagareManagerFactory(ManagerModule module, Provider<PagareAPIService> pagareAPIServiceProvider) {
    this.module = module;
    this.pagareAPIServiceProvider = pagareAPIServiceProvider;
  }

  @Override 
  public PagareManager get() {    return providePagareManager(module, pagareAPIServiceProvider.get());
  }

  public static PagareManager providePagareManager(ManagerModule module, PagareAPIService service) {
    PagareManager manager = module.providePagareManager(service);
    // A null from the module raises NullPointerException carrying this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Returns a new factory, and null arguments surface only when get() runs.
   */
  public static ServiceManagerModule_ProvidePagareManagerFactory create(ManagerModule module, Provider<PagareAPIService> pagareAPIServiceProvider) {    return new ServiceManagerModule_ProvidePagareManagerFactory(module, pagareAPIServiceProvider);
  }
}
