package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import java.util.Objects;

import javax.inject.Provider;

import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.auth.flow.AuthFlowLauncher;
import app.di.ScreenModelModule;

/**
 * Builds OperazioniVelociItemModel from an AuthFlowLauncher and an OperazioniVelociManager. The
 * field bpsAuthManagerProvider supplies the AuthFlowLauncher.
 */
public final class ModelModule_ProvideOperazioniVelociItemModelFactory implements Factory<OperazioniVelociItemModel> {
  private final Provider<AuthFlowLauncher> bpsAuthManagerProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  public ModelModule_ProvideOperazioniVelociItemModelFactory(
      Provider<AuthFlowLauncher> bpsAuthManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    this.bpsAuthManagerProvider = bpsAuthManagerProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
  }

  /**
   * The launcher is resolved before the manager. If resolving it throws, the manager is never
   * requested. Every call builds anew.
   */
  @Override 
  public OperazioniVelociItemModel get() {  
    return provideOperazioniVelociItemModel(bpsAuthManagerProvider.get(), operazioniVelociManagerProvider.get());
  }

  public static ModelModule_ProvideOperazioniVelociItemModelFactory create(
      Provider<AuthFlowLauncher> bpsAuthManagerProvider,
      Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    return new ModelModule_ProvideOperazioniVelociItemModelFactory(bpsAuthManagerProvider, operazioniVelociManagerProvider);
  }

  public static OperazioniVelociItemModel provideOperazioniVelociItemModel(
      AuthFlowLauncher authFlowLauncher,
      OperazioniVelociManager operazioniVelociManager) {
    OperazioniVelociItemModel model = ScreenModelModule.provideOperazioniVelociItemModel(authFlowLauncher, operazioniVelociManager);
    // A null model throws NullPointerException with this message.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
