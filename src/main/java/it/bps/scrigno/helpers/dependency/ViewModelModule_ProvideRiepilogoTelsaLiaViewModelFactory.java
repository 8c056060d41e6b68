package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;
import dagger.internal.Factory;
import it.bps.scrigno.features.telsalia.RiepilogoTelsaLiaViewModel;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for RiepilogoTelsaLiaViewModel: every get() asks the module for a new one.
 */
public final class ViewModelModule_ProvideRiepilogoTelsaLiaViewModelFactory implements Factory<RiepilogoTelsaLiaViewModel> {
  private final ViewModelModule module;

  private final Provider<TelsaLiaManager> telsaLiaManagerProvider;

  public ViewModelModule_ProvideRiepilogoTelsaLiaViewModelFactory(ViewModelModule module, Provider<TelsaLiaManager> telsaLiaManagerProvider) {
    this.module = module;
    this.telsaLiaManagerProvider = telsaLiaManagerProvider;
  }

  @Override
  public RiepilogoTelsaLiaViewModel get() {
    return provideRiepilogoTelsaLiaViewModel(module, telsaLiaManagerProvider.get());
  }

  public static ViewModelModule_ProvideRiepilogoTelsaLiaViewModelFactory create(ViewModelModule module, Provider<TelsaLiaManager> telsaLiaManagerProvider) {
    return new ViewModelModule_ProvideRiepilogoTelsaLiaViewModelFactory(module, telsaLiaManagerProvider);
  }

  /** Proxies {@link ViewModelModule#provideRiepilogoTelsaLiaViewModel}. */
  public static RiepilogoTelsaLiaViewModel provideRiepilogoTelsaLiaViewModel(ViewModelModule instance, TelsaLiaManager telsaLiaManager) {
    return Objects.requireNonNull(instance.provideRiepilogoTelsaLiaViewModel(telsaLiaManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
