/*
 * Adapts ManagerModule.provideDispositiveManager to Dagger's Factory interface. get() fetches a
 * DispositiveAPIService from the provider held since construction and hands it to the static
 * provideDispositiveManager. That method returns the module's result once it has been checked to
 * be non-null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.dispositive.DispositiveAPIService;
import it.bps.scrigno.services.dispositive.DispositiveManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvideDispositiveManagerFactory implements Factory<DispositiveManager> {
  private final ManagerModule module;

  /**
   * This provider is read on every get() call, so how often a new service is built depends on the
   * provider.
   */
  private final Provider<DispositiveAPIService> dispositiveAPIServiceProvider;

  public ServiceManagerModule_ProvideDispositiveManagerFactory(ManagerModule module, Provider<DispositiveAPIService> dispositiveAPIServiceProvider) {
    this.module = module;
    this.dispositiveAPIServiceProvider = dispositiveAPIServiceProvider;
  }

  @Override 
  public DispositiveManager get() {    return provideDispositiveManager(module, dispositiveAPIServiceProvider.get());
  }

  public static DispositiveManager provideDispositiveManager(ManagerModule module, DispositiveAPIService service) {
    DispositiveManager manager = module.provideDispositiveManager(service);
    // A null from the module becomes a NullPointerException carrying this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Creates a new factory each time it is called.
   */
  public static ServiceManagerModule_ProvideDispositiveManagerFactory create(ManagerModule module, Provider<DispositiveAPIService> dispositiveAPIServiceProvider) {    return new ServiceManagerModule_ProvideDispositiveManagerFactory(module, dispositiveAPIServiceProvider);
  }
}
