/*
 * Supplies a RicaricheRicorrentiManager by asking a ManagerModule to build one from a RestAdapter.
 * get() pulls a RestAdapter from its provider on each call and passes it through the static proxy,
 * and the factory keeps no manager between calls.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ManagerModule;

public final class ServiceManagerModule_ProvideRicaricheRicorrentiManagerFactory
    implements Factory<RicaricheRicorrentiManager> {
  /**
   * Receiver for provideRicaricheRicorrentiManager; it is not checked at construction, so a null
   * module fails with a NullPointerException only when get() runs.
   */
  private final ManagerModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceManagerModule_ProvideRicaricheRicorrentiManagerFactory(ManagerModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public RicaricheRicorrentiManager get() {
    return provideRicaricheRicorrentiManager(module, restAdapterProvider.get());
  }

  public static ServiceManagerModule_ProvideRicaricheRicorrentiManagerFactory create(ManagerModule module,
      Provider<RestAdapter> restAdapterProvider) {
    return new ServiceManagerModule_ProvideRicaricheRicorrentiManagerFactory(module, restAdapterProvider);
  }

  /** Proxies {@link ManagerModule#provideRicaricheRicorrentiManager(RestAdapter)}. */
  public static RicaricheRicorrentiManager provideRicaricheRicorrentiManager(ManagerModule instance,
      RestAdapter restAdapter) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the consumer.
    return Objects.requireNonNull(
        instance.provideRicaricheRicorrentiManager(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
