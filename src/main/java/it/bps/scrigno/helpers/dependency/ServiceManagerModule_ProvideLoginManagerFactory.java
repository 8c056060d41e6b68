/*
 * Produces a LoginManager for Dagger's Factory interface. get() takes a LoginAPIService from its
 * provider and hands it to ManagerModule.provideLoginManager through the static
 * provideLoginManager. It returns the manager only if it is non-null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ManagerModule;

import it.bps.scrigno.services.login.LoginAPIService;
import it.bps.scrigno.services.login.LoginManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceManagerModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final ManagerModule module;

  private final Provider<LoginAPIService> loginAPIServiceProvider;

  public ServiceManagerModule_ProvideLoginManagerFactory(ManagerModule module, Provider<LoginAPIService> loginAPIServiceProvider) {
    this.module = module;
    this.loginAPIServiceProvider = loginAPIServiceProvider;
  }

  /**
   * Nothing is cached: each call fetches a service and asks the module again.
   */
  @Override 
  public LoginManager get() {    return provideLoginManager(module, loginAPIServiceProvider.get());
  }

  public static LoginManager provideLoginManager(ManagerModule module, LoginAPIService service) {
    LoginManager manager = module.provideLoginManager(service);
    // If the module returns null, this throws NullPointerException with this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static ServiceManagerModule_ProvideLoginManagerFactory create(ManagerModule module, Provider<LoginAPIService> loginAPIServiceProvider) {    return new ServiceManagerModule_ProvideLoginManagerFactory(module, loginAPIServiceProvider);
  }
}
