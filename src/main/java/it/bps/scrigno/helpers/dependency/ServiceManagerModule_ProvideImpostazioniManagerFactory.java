/*
 * Supplies an ImpostazioniManager for Dagger's Factory contract. It takes an
 * ImpostazioniAPIService from serviceProvider and passes it to
 * ManagerModule.provideImpostazioniManager. The result is checked for null before it is returned.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.impostazioni.ImpostazioniAPIService;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvideImpostazioniManagerFactory implements Factory<ImpostazioniManager> {
  private final ManagerModule module;

  /**
   * This provider is asked for a service on every get(), and the factory caches nothing.
   */
  private final Provider<ImpostazioniAPIService> serviceProvider;

  public ServiceManagerModule_ProvideImpostazioniManagerFactory(ManagerModule module, Provider<ImpostazioniAPIService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override 
  public ImpostazioniManager get() {    return provideImpostazioniManager(module, serviceProvider.get());
  }

  public static ImpostazioniManager provideImpostazioniManager(ManagerModule module, ImpostazioniAPIService service) {
    ImpostazioniManager manager = module.provideImpostazioniManager(service);
    // If the module yields null, this throws NullPointerException with this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Builds a new factory per call without validating either argument.
   */
  public static ServiceManagerModule_ProvideImpostazioniManagerFactory create(ManagerModule module, Provider<ImpostazioniAPIService> serviceProvider) {    return new ServiceManagerModule_ProvideImpostazioniManagerFactory(module, serviceProvider);
  }
}
