/*
 * Builds LogoutManager instances for Dagger's Factory contract. It passes a LogoutAPIService,
 * taken from the provider at each get(), to ManagerModule.provideLogoutManager and refuses a null
 * result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.logout.LogoutAPIService;
import it.bps.scrigno.services.logout.LogoutManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvideLogoutManagerFactory implements Factory<LogoutManager> {
  private final ManagerModule module;

  private final Provider<LogoutAPIService> logoutAPIServiceProvider;

  /**
   * Keeps both references as given, so a null module fails only when get() calls through it.
   */
  public ServiceManagerModule_ProvideLogoutManagerFactory(ManagerModule module, Provider<LogoutAPIService> logoutAPIServiceProvider) {
    this.module = module;
    this.logoutAPIServiceProvider = logoutAPIServiceProvider;
  }

  @Override 
  public LogoutManager get() {    return provideLogoutManager(module, logoutAPIServiceProvider.get());
  }

  public static LogoutManager provideLogoutManager(ManagerModule module, LogoutAPIService service) {
    LogoutManager manager = module.provideLogoutManager(service);
    // A null from the module ends in a NullPointerException with this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Returns a new factory each time it is called.
   */
  public static ServiceManagerModule_ProvideLogoutManagerFactory create(ManagerModule module, Provider<LogoutAPIService> logoutAPIServiceProvider) {    return new ServiceManagerModule_ProvideLogoutManagerFactory(module, logoutAPIServiceProvider);
  }
}
