package it.bps.scrigno.helpers.dependency;

import app.auth.flow.AuthFlowLauncher;
import app.di.ViewModelModule;
import dagger.internal.Factory;
import it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiContainerViewModel;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for RicaricheRicorrentiContainerViewModel: every get() asks the module for a new one.
 */
public final class ViewModelModule_PublicRicaricheRicorrentiContainerViewModelFactory implements Factory<RicaricheRicorrentiContainerViewModel> {
  private final ViewModelModule module;

  private final Provider<AuthFlowLauncher> authFlowLauncherProvider;

  public ViewModelModule_PublicRicaricheRicorrentiContainerViewModelFactory(ViewModelModule module, Provider<AuthFlowLauncher> authFlowLauncherProvider) {
    this.module = module;
    this.authFlowLauncherProvider = authFlowLauncherProvider;
  }

  @Override
  public RicaricheRicorrentiContainerViewModel get() {
    return publicRicaricheRicorrentiContainerViewModel(module, authFlowLauncherProvider.get());
  }

  public static ViewModelModule_PublicRicaricheRicorrentiContainerViewModelFactory create(ViewModelModule module, Provider<AuthFlowLauncher> authFlowLauncherProvider) {
    return new ViewModelModule_PublicRicaricheRicorrentiContainerViewModelFactory(module, authFlowLauncherProvider);
  }

  /** Proxies {@link ViewModelModule#publicRicaricheRicorrentiContainerViewModel}. */
  public static RicaricheRicorrentiContainerViewModel publicRicaricheRicorrentiContainerViewModel(ViewModelModule instance, AuthFlowLauncher authFlowLauncher) {
    return Objects.requireNonNull(instance.publicRicaricheRicorrentiContainerViewModel(authFlowLauncher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
