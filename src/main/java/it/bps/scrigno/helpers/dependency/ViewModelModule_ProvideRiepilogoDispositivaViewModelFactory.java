package it.bps.scrigno.helpers.dependency;

import app.data.UserSession;
import app.di.ViewModelModule;
import dagger.internal.Factory;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for RiepilogoDispositivaViewModel: every get() asks the module for a new one.
 */
public final class ViewModelModule_ProvideRiepilogoDispositivaViewModelFactory implements Factory<RiepilogoDispositivaViewModel> {
  private final ViewModelModule module;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  public ViewModelModule_ProvideRiepilogoDispositivaViewModelFactory(ViewModelModule module, Provider<UserSession> userSessionProvider, Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
    this.operazioniVelociManagerProvider = operazioniVelociManagerProvider;
  }

  @Override
  public RiepilogoDispositivaViewModel get() {
    return provideRiepilogoDispositivaViewModel(module, userSessionProvider.get(), operazioniVelociManagerProvider.get());
  }

  public static ViewModelModule_ProvideRiepilogoDispositivaViewModelFactory create(ViewModelModule module, Provider<UserSession> userSessionProvider, Provider<OperazioniVelociManager> operazioniVelociManagerProvider) {
    return new ViewModelModule_ProvideRiepilogoDispositivaViewModelFactory(module, userSessionProvider, operazioniVelociManagerProvider);
  }

  /** Proxies {@link ViewModelModule#provideRiepilogoDispositivaViewModel}. */
  public static RiepilogoDispositivaViewModel provideRiepilogoDispositivaViewModel(ViewModelModule instance, UserSession userSession, OperazioniVelociManager operazioniVelociManager) {
    return Objects.requireNonNull(instance.provideRiepilogoDispositivaViewModel(userSession, operazioniVelociManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
