/*
 * Builds an AuthFlowLauncher on demand for Dagger's Factory contract. get() pulls a LabelResolver
 * from its provider and passes it, with the stored ManagerModule, to the static
 * provideBpsAuthManager, which asks the module for the launcher and refuses a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.auth.flow.AuthFlowLauncher;
import app.di.ManagerModule;

import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the AuthFlowLauncher from provideBpsAuthManager.
 */
public final class ServiceManagerModule_ProvideBpsAuthManagerFactory implements Factory<AuthFlowLauncher> {
  private final ManagerModule module;

  /**
   * This provider is asked again on every get(), so whether the resolver is shared depends on that
   * provider's scope.
   */
  private final Provider<LabelResolver> labelResolverProvider;

  public ServiceManagerModule_ProvideBpsAuthManagerFactory(ManagerModule module, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override 
  public AuthFlowLauncher get() {    return provideBpsAuthManager(module, labelResolverProvider.get());
  }

  public static AuthFlowLauncher provideBpsAuthManager(ManagerModule module, LabelResolver labelResolver) {
    AuthFlowLauncher authManager = module.provideBpsAuthManager(labelResolver);
    // If the module returns null, this throws NullPointerException with this message, so null
    // never reaches the caller.
    Objects.requireNonNull(authManager, "Cannot return null from a non-@Nullable @Provides method");
    return authManager;
  }

  /**
   * Returns a new factory on each call, and neither argument is checked here.
   */
  public static ServiceManagerModule_ProvideBpsAuthManagerFactory create(ManagerModule module, Provider<LabelResolver> labelResolverProvider) {    return new ServiceManagerModule_ProvideBpsAuthManagerFactory(module, labelResolverProvider);
  }
}
