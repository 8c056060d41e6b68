package it.bps.scrigno.services.symerix;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() pulls a SymerixAPIService from the provider every time and wraps it in
 * a new manager.
 */
public final class SymerixManager_Factory implements Factory<SymerixManager> {
  /**
   * Supplies the SymerixAPIService each manager is built with.
   */
  private final Provider<SymerixAPIService> cartaAPIServiceProvider;

  public SymerixManager_Factory(Provider<SymerixAPIService> cartaAPIServiceProvider) {
    this.cartaAPIServiceProvider = cartaAPIServiceProvider;
  }

  @Override
  public SymerixManager get() {
    return newInstance(cartaAPIServiceProvider.get());
  }

  public static SymerixManager_Factory create(
      Provider<SymerixAPIService> cartaAPIServiceProvider) {
    return new SymerixManager_Factory(cartaAPIServiceProvider);
  }

  /**
   * Builds straight from a service without going through the provider.
   */
  public static SymerixManager newInstance(SymerixAPIService service) {
    return new SymerixManager(service);
  }
}
