package it.bps.scrigno.services.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new LogoutManager on each get(), taking the LogoutAPIService from
 * its provider at that moment. create wraps a provider for wiring into a graph, while newInstance
 * builds directly from a service without any provider.
 */
public final class LogoutManager_Factory implements Factory<LogoutManager> {
  private final Provider<LogoutAPIService> logoutAPIServiceProvider;

  public LogoutManager_Factory(Provider<LogoutAPIService> logoutAPIServiceProvider) {
    this.logoutAPIServiceProvider = logoutAPIServiceProvider;
  }

  @Override
  public LogoutManager get() {
    return newInstance(logoutAPIServiceProvider.get());
  }

  public static LogoutManager_Factory create(Provider<LogoutAPIService> logoutAPIServiceProvider) {
    return new LogoutManager_Factory(logoutAPIServiceProvider);
  }

  public static LogoutManager newInstance(LogoutAPIService logoutAPIService) {
    return new LogoutManager(logoutAPIService);
  }
}
