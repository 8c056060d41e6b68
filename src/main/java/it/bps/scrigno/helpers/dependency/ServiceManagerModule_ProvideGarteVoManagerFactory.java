/*
 * Wraps ManagerModule.provideGarteVoManager as a Dagger Factory. get() and the static
 * provideGarteVoManager follow the same path, except that get() first draws the service from the
 * provider it was built with.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.gartevo.GarteVoAPIService;
import it.bps.scrigno.services.gartevo.GarteVoManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies a GarteVoManager by passing the GarteVoAPIService from its provider to the module.
 */
public final class ServiceManagerModule_ProvideGarteVoManagerFactory implements Factory<GarteVoManager> {
  private final ManagerModule module;

  /**
   * This provider is consulted on each get(), so the factory keeps no service or manager between
   * calls.
   */
  private final Provider<GarteVoAPIService> garteVoAPIServiceProvider;

  public ServiceManagerModule_ProvideGarteVoManagerFactory(ManagerModule module, Provider<GarteVoAPIService> garteVoAPIServiceProvider) {
    this.module = module;
    this.garteVoAPIServiceProvider = garteVoAPIServiceProvider;
  }

  @Override 
  public GarteVoManager get() {    return provideGarteVoManager(module, garteVoAPIServiceProvider.get());
  }

  public static GarteVoManager provideGarteVoManager(ManagerModule module, GarteVoAPIService service) {
    GarteVoManager manager = module.provideGarteVoManager(service);
    // A null manager from the module raises NullPointerException with this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Returns a new factory, and null arguments fail only later, inside get().
   */
  public static ServiceManagerModule_ProvideGarteVoManagerFactory create(ManagerModule module, Provider<GarteVoAPIService> garteVoAPIServiceProvider) {    return new ServiceManagerModule_ProvideGarteVoManagerFactory(module, garteVoAPIServiceProvider);
  }
}
