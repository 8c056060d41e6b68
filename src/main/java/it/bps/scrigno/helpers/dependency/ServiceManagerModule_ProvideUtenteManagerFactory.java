/*
 * Produces a UtenteManager by passing a UtenteAPIService, pulled from its provider, to
 * ManagerModule.provideUtenteManager. get() fetches the service anew on each call and goes through
 * the static proxy, which refuses a null manager. The factory stores only the module and the
 * provider.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ManagerModule;

public final class ServiceManagerModule_ProvideUtenteManagerFactory implements Factory<UtenteManager> {
  /**
   * Receiver for provideUtenteManager; it is not checked for null at construction, so a null
   * module surfaces as a NullPointerException on the first get().
   */
  private final ManagerModule module;

  /**
   * This supplies the UtenteAPIService, and it becomes the module's only argument.
   */
  private final Provider<UtenteAPIService> utenteAPIServiceProvider;

  public ServiceManagerModule_ProvideUtenteManagerFactory(ManagerModule module,
      Provider<UtenteAPIService> utenteAPIServiceProvider) {
    this.module = module;
    this.utenteAPIServiceProvider = utenteAPIServiceProvider;
  }

  @Override
  public UtenteManager get() {
    return provideUtenteManager(module, utenteAPIServiceProvider.get());
  }

  public static ServiceManagerModule_ProvideUtenteManagerFactory create(ManagerModule module,
      Provider<UtenteAPIService> utenteAPIServiceProvider) {
    return new ServiceManagerModule_ProvideUtenteManagerFactory(module, utenteAPIServiceProvider);
  }

  /** Proxies {@link ManagerModule#provideUtenteManager(UtenteAPIService)}. */
  public static UtenteManager provideUtenteManager(ManagerModule instance,
      UtenteAPIService utenteAPIService) {
    return Objects.requireNonNull(
        instance.provideUtenteManager(utenteAPIService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
