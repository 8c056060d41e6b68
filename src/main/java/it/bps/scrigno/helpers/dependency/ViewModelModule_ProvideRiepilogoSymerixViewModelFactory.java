package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;
import dagger.internal.Factory;
import it.bps.scrigno.features.symerix.RiepilogoSymerixViewModel;
import it.bps.scrigno.services.quietanza.QuietanzaManager;
import it.bps.scrigno.services.symerix.SymerixManager;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for RiepilogoSymerixViewModel: every get() asks the module for a new one.
 */
public final class ViewModelModule_ProvideRiepilogoSymerixViewModelFactory implements Factory<RiepilogoSymerixViewModel> {
  private final ViewModelModule module;

  private final Provider<SymerixManager> symerixManagerProvider;

  private final Provider<QuietanzaManager> quietanzaManagerProvider;

  public ViewModelModule_ProvideRiepilogoSymerixViewModelFactory(ViewModelModule module, Provider<SymerixManager> symerixManagerProvider, Provider<QuietanzaManager> quietanzaManagerProvider) {
    this.module = module;
    this.symerixManagerProvider = symerixManagerProvider;
    this.quietanzaManagerProvider = quietanzaManagerProvider;
  }

  @Override
  public RiepilogoSymerixViewModel get() {
    return provideRiepilogoSymerixViewModel(module, symerixManagerProvider.get(), quietanzaManagerProvider.get());
  }

  public static ViewModelModule_ProvideRiepilogoSymerixViewModelFactory create(ViewModelModule module, Provider<SymerixManager> symerixManagerProvider, Provider<QuietanzaManager> quietanzaManagerProvider) {
    return new ViewModelModule_ProvideRiepilogoSymerixViewModelFactory(module, symerixManagerProvider, quietanzaManagerProvider);
  }

  /** Proxies {@link ViewModelModule#provideRiepilogoSymerixViewModel}. */
  public static RiepilogoSymerixViewModel provideRiepilogoSymerixViewModel(ViewModelModule instance, SymerixManager symerixManager, QuietanzaManager quietanzaManager) {
    return Objects.requireNonNull(instance.provideRiepilogoSymerixViewModel(symerixManager, quietanzaManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
