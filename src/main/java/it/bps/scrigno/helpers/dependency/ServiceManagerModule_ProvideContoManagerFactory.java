/*
 * Produces a ContoManager each time Dagger's Factory get() is called. The ContoAPIService comes
 * from the stored provider, ManagerModule.provideContoManager builds the manager from it, and a
 * null manager ends in an exception instead of being returned.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.conto.ContoAPIService;
import it.bps.scrigno.services.conto.ContoManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvideContoManagerFactory implements Factory<ContoManager> {
  private final ManagerModule module;

  private final Provider<ContoAPIService> contoAPIServiceProvider;

  /**
   * Stores both arguments without checks, so a null module shows up only as a NullPointerException
   * once get() runs.
   */
  public ServiceManagerModule_ProvideContoManagerFactory(ManagerModule module, Provider<ContoAPIService> contoAPIServiceProvider) {
    this.module = module;
    this.contoAPIServiceProvider = contoAPIServiceProvider;
  }

  @Override 
  public ContoManager get() {    return provideContoManager(module, contoAPIServiceProvider.get());
  }

  public static ContoManager provideContoManager(ManagerModule module, ContoAPIService service) {
    ContoManager manager = module.provideContoManager(service);
    // Throws NullPointerException with this text if the module returned null.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static ServiceManagerModule_ProvideContoManagerFactory create(ManagerModule module, Provider<ContoAPIService> contoAPIServiceProvider) {    return new ServiceManagerModule_ProvideContoManagerFactory(module, contoAPIServiceProvider);
  }
}
