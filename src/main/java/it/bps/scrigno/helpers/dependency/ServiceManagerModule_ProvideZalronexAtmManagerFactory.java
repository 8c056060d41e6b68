/*
 * Fits ManagerModule.provideZalronexAtmManager to Dagger's Factory interface. get() adds only the
 * step of drawing the service from the provider. The static provideZalronexAtmManager holds the
 * module call and the null check for any caller.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmAPIService;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies a ZalronexAtmManager by handing the ZalronexAtmAPIService from its provider to the
 * module.
 */
public final class ServiceManagerModule_ProvideZalronexAtmManagerFactory implements Factory<ZalronexAtmManager> {
  private final ManagerModule module;

  /**
   * This provider is asked on each get(), and nothing it returns is kept in fields.
   */
  private final Provider<ZalronexAtmAPIService> zalronexAtmAPIServiceProvider;

  public ServiceManagerModule_ProvideZalronexAtmManagerFactory(ManagerModule module, Provider<ZalronexAtmAPIService> zalronexAtmAPIServiceProvider) {
    this.module = module;
    this.zalronexAtmAPIServiceProvider = zalronexAtmAPIServiceProvider;
  }

  /**
   * The provider runs before the module because arguments are evaluated first. An exception from
   * either one propagates out of get().
   */
  @Override 
  public ZalronexAtmManager get() {    return provideZalronexAtmManager(module, zalronexAtmAPIServiceProvider.get());
  }

  public static ZalronexAtmManager provideZalronexAtmManager(ManagerModule module, ZalronexAtmAPIService service) {
    ZalronexAtmManager manager = module.provideZalronexAtmManager(service);
    // If the module returns null, this throws NullPointerException with this message instead of
    // returning it.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Returns a new factory on every call, and neither argument is checked here.
   */
  public static ServiceManagerModule_ProvideZalronexAtmManagerFactory create(ManagerModule module, Provider<ZalronexAtmAPIService> zalronexAtmAPIServiceProvider) {    return new ServiceManagerModule_ProvideZalronexAtmManagerFactory(module, zalronexAtmAPIServiceProvider);
  }
}
