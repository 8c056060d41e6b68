/*
 * Wires a ZalraTecManager into the graph: get() obtains a ZalraTecAPIService from its provider and
 * passes it, with the module, to the static proxy. The proxy calls
 * ManagerModule.provideZalraTecManager and throws a NullPointerException with a fixed message if
 * that returns null, so consumers never receive null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.zalratec.ZalraTecAPIService;
import it.bps.scrigno.services.zalratec.ZalraTecManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ManagerModule;

/**
 * Builds a ZalraTecManager from the API service on every get(); this class keeps neither the
 * service nor the manager.
 */
public final class ServiceManagerModule_ProvideZalraTecManagerFactory implements Factory<ZalraTecManager> {
  private final ManagerModule module;

  /**
   * Queried once per get(); whether it hands back the same service each time is decided by whoever
   * supplies this provider, not here.
   */
  private final Provider<ZalraTecAPIService> zalraTecAPIServiceProvider;

  public ServiceManagerModule_ProvideZalraTecManagerFactory(ManagerModule module,
      Provider<ZalraTecAPIService> zalraTecAPIServiceProvider) {
    this.module = module;
    this.zalraTecAPIServiceProvider = zalraTecAPIServiceProvider;
  }

  @Override
  public ZalraTecManager get() {
    return provideZalraTecManager(module, zalraTecAPIServiceProvider.get());
  }

  public static ServiceManagerModule_ProvideZalraTecManagerFactory create(ManagerModule module,
      Provider<ZalraTecAPIService> zalraTecAPIServiceProvider) {
    return new ServiceManagerModule_ProvideZalraTecManagerFactory(module, zalraTecAPIServiceProvider);
  }

  /** Proxies {@link ManagerModule#provideZalraTecManager(ZalraTecAPIService)}. */
  public static ZalraTecManager provideZalraTecManager(ManagerModule instance,
      ZalraTecAPIService zalraTecAPIService) {
    return Objects.requireNonNull(
        instance.provideZalraTecManager(zalraTecAPIService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
