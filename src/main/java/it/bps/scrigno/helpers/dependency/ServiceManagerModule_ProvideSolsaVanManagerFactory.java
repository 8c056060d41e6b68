/*
 * Builds a SolsaVanManager from a RestAdapter and a LabelResolver, each obtained from its own
 * provider. get() draws both and hands them to the static proxy, which forwards them to the module
 * and turns a null result into a NullPointerException. create and the proxy are static, so callers
 * can build the factory or the manager without holding another instance.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.solsavan.SolsaVanManager;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.ManagerModule;

/**
 * Supplies a SolsaVanManager per get(); nothing is kept here, so every call asks the module
 * again.
 */
public final class ServiceManagerModule_ProvideSolsaVanManagerFactory implements Factory<SolsaVanManager> {
  private final ManagerModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ServiceManagerModule_ProvideSolsaVanManagerFactory(ManagerModule module,
      Provider<RestAdapter> restAdapterProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public SolsaVanManager get() {
    // Java evaluates arguments left to right, so the RestAdapter provider runs before the
    // LabelResolver provider; if the first throws, the second is never asked and no manager is
    // built.
    return provideSolsaVanManager(module, restAdapterProvider.get(), labelResolverProvider.get());
  }

  public static ServiceManagerModule_ProvideSolsaVanManagerFactory create(ManagerModule module,
      Provider<RestAdapter> restAdapterProvider, Provider<LabelResolver> labelResolverProvider) {
    return new ServiceManagerModule_ProvideSolsaVanManagerFactory(module, restAdapterProvider, labelResolverProvider);
  }

  /** Proxies {@link ManagerModule#provideSolsaVanManager(RestAdapter, LabelResolver)}. */
  public static SolsaVanManager provideSolsaVanManager(ManagerModule instance,
      RestAdapter restAdapter, LabelResolver labelResolver) {
    return Objects.requireNonNull(
        instance.provideSolsaVanManager(restAdapter, labelResolver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
