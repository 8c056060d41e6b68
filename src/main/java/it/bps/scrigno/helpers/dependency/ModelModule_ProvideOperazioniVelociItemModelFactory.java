/*
 * Fits OperazioniVelociItemModel into Dagger's Factory contract. get() resolves both dependencies
 * through injected Providers and routes them into the static provideOperazioniVelociItemModel,
 * which calls ScreenModelModule and enforces a non-null result. The factory keeps only the two
 * providers, so one factory serves repeated requests, and each request evaluates the providers
 * afresh.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.auth.flow.AuthFlowLauncher;
import app.di.ScreenModelModule;

/**
 * Builds OperazioniVelociItemModel from an AuthFlowLauncher and an OperazioniVelociManager.
 */
public final class ModelModule_ProvideOperazioniVelociItemModelFactory implements Factory<OperazioniVelociItemModel> {
  private final Provider<AuthFlowLauncher> authFlowLauncherProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  public ModelModule_ProvideOperazioniVelociItemModelFactory(
      Provider<AuthFlowLauncher> authFlowLauncherProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    this.authFlowLauncherProvider = authFlowLauncherProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
  }

  @Override 
  public OperazioniVelociItemModel get() {  
    // The AuthFlowLauncher provider is called before the OperazioniVelociManager provider, because
    // Java evaluates arguments left to right.
    return provideOperazioniVelociItemModel(authFlowLauncherProvider.get(), operazioniVelociManagerProvider.get());
  }

  /**
   * Does the same as the public constructor, giving callers a static way to obtain a factory.
   */
  public static ModelModule_ProvideOperazioniVelociItemModelFactory create(
      Provider<AuthFlowLauncher> authFlowLauncherProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    return new ModelModule_ProvideOperazioniVelociItemModelFactory(authFlowLauncherProvider, operazioniVelociManagerProvider);
  }

  public static OperazioniVelociItemModel provideOperazioniVelociItemModel(
      AuthFlowLauncher authFlowLauncher,
      OperazioniVelociManager operazioniVelociManager) {
    OperazioniVelociItemModel model = ScreenModelModule.provideOperazioniVelociItemModel(authFlowLauncher, operazioniVelociManager);
    // A null from ScreenModelModule surfaces as a NullPointerException with this message.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
