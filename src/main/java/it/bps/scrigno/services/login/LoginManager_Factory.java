/*
 * Dagger factory that builds a new LoginManager on each get(), taking the LoginAPIService from its
 * provider at that moment. create wraps a provider for wiring into a graph, while newInstance
 * builds directly from a service without any provider.
 */
package it.bps.scrigno.services.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<LoginAPIService> loginAPIServiceProvider;

  public LoginManager_Factory(Provider<LoginAPIService> loginAPIServiceProvider) {
    this.loginAPIServiceProvider = loginAPIServiceProvider;
  }

  @Override
  public LoginManager get() {
    return newInstance(loginAPIServiceProvider.get());
  }

  public static LoginManager_Factory create(Provider<LoginAPIService> loginAPIServiceProvider) {
    return new LoginManager_Factory(loginAPIServiceProvider);
  }

  public static LoginManager newInstance(LoginAPIService loginAPIService) {
    return new LoginManager(loginAPIService);
  }
}
