/*
 * Supplies CartaManager instances for Dagger's Factory interface by taking a CartaAPIService from
 * its provider and passing it to ManagerModule.provideCartaManager. The static provideCartaManager
 * can also be called directly with a service already in hand, and it turns a null result into an
 * exception.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.carte.CartaManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvideCartaManagerFactory implements Factory<CartaManager> {
  private final ManagerModule module;

  private final Provider<CartaAPIService> cartaAPIServiceProvider;

  public ServiceManagerModule_ProvideCartaManagerFactory(ManagerModule module, Provider<CartaAPIService> cartaAPIServiceProvider) {
    this.module = module;
    this.cartaAPIServiceProvider = cartaAPIServiceProvider;
  }

  /**
   * Each call reads the provider first and then the module, and this factory caches no manager.
   */
  @Override 
  public CartaManager get() {    return provideCartaManager(module, cartaAPIServiceProvider.get());
  }

  public static CartaManager provideCartaManager(ManagerModule module, CartaAPIService service) {
    CartaManager manager = module.provideCartaManager(service);
    // A null manager is stopped here by a NullPointerException that carries this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static ServiceManagerModule_ProvideCartaManagerFactory create(ManagerModule module, Provider<CartaAPIService> cartaAPIServiceProvider) {    return new ServiceManagerModule_ProvideCartaManagerFactory(module, cartaAPIServiceProvider);
  }
}
