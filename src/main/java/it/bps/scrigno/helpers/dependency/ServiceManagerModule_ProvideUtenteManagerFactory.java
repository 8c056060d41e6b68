package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteManager;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ManagerModule;

public final class ServiceManagerModule_ProvideUtenteManagerFactory implements Factory<UtenteManager> {
  private final ManagerModule module;

  /**
   * This supplies the UtenteAPIService, not a manager, and it becomes the module's only argument.
   */
  private final Provider<UtenteAPIService> utenteManagerProvider;

  public ServiceManagerModule_ProvideUtenteManagerFactory(ManagerModule module,
      Provider<UtenteAPIService> utenteManagerProvider) {
    this.module = module;
    this.utenteManagerProvider = utenteManagerProvider;
  }

  @Override
  public UtenteManager get() {
    // The API service is fetched anew on each call before the module runs.
    return provideUtenteManager(module, utenteManagerProvider.get());
  }

  public static ServiceManagerModule_ProvideUtenteManagerFactory create(ManagerModule module,
      Provider<UtenteAPIService> utenteManagerProvider) {
    return new ServiceManagerModule_ProvideUtenteManagerFactory(module, utenteManagerProvider);
  }

  /** Proxies {@link ManagerModule#provideUtenteManager(UtenteAPIService)}. */
  public static UtenteManager provideUtenteManager(ManagerModule instance,
      UtenteAPIService utenteManager) {
    // A null result throws NullPointerException with this message rather than being returned.
    return Objects.requireNonNull(
        instance.provideUtenteManager(utenteManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
