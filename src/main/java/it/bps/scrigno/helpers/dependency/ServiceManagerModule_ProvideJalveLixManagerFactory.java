/*
 * Assembles a JalveLixManager for Dagger's Factory interface from a RestAdapter, a LabelResolver
 * and a UserSession. Each input is drawn from its own provider when get() runs and passed to
 * ManagerModule.provideJalveLixManager. The static provideJalveLixManager holds the module call
 * and the null check, so callers that already hold the three inputs can use it too.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.data.UserSession;
import app.di.ManagerModule;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Supplies an JalveLixManager from three inputs: a RestAdapter, a LabelResolver and a
 * UserSession.
 */
public final class ServiceManagerModule_ProvideJalveLixManagerFactory implements Factory<JalveLixManager> {
  private final ManagerModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Stores all four arguments without any null checks.
   */
  public ServiceManagerModule_ProvideJalveLixManagerFactory(
      ManagerModule module,
      Provider<RestAdapter> restAdapterProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
    this.labelResolverProvider = labelResolverProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order adapter,
   * resolver, session. If one of them throws, the later ones are never asked and the module is not
   * called.
   */
  @Override 
  public JalveLixManager get() {    return provideJalveLixManager(module, restAdapterProvider.get(), labelResolverProvider.get(), userSessionProvider.get());
  }

  public static JalveLixManager provideJalveLixManager(
      ManagerModule module,
      RestAdapter adapter,
      LabelResolver labelResolver,
      UserSession userSession) {
    JalveLixManager manager = module.provideJalveLixManager(adapter, labelResolver, userSession);
    // A null manager is turned into a NullPointerException carrying this message.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * Returns a new factory on every call.
   */
  public static ServiceManagerModule_ProvideJalveLixManagerFactory create(
      ManagerModule module, 
      Provider<RestAdapter> restAdapterProvider,
      Provider<LabelResolver> labelResolverProvider,
      Provider<UserSession> userSessionProvider) {    return new ServiceManagerModule_ProvideJalveLixManagerFactory(module, restAdapterProvider, labelResolverProvider, userSessionProvider);
  }
}
