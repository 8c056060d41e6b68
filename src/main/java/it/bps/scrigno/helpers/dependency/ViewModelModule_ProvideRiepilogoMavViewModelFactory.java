package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;
import dagger.internal.Factory;
import it.bps.scrigno.features.mav.RiepilogoMavViewModel;
import it.bps.scrigno.services.mav.MavManager;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for RiepilogoMavViewModel: every get() asks the module for a new one.
 */
public final class ViewModelModule_ProvideRiepilogoMavViewModelFactory implements Factory<RiepilogoMavViewModel> {
  private final ViewModelModule module;

  private final Provider<MavManager> mavManagerProvider;

  public ViewModelModule_ProvideRiepilogoMavViewModelFactory(ViewModelModule module, Provider<MavManager> mavManagerProvider) {
    this.module = module;
    this.mavManagerProvider = mavManagerProvider;
  }

  @Override
  public RiepilogoMavViewModel get() {
    return provideRiepilogoMavViewModel(module, mavManagerProvider.get());
  }

  public static ViewModelModule_ProvideRiepilogoMavViewModelFactory create(ViewModelModule module, Provider<MavManager> mavManagerProvider) {
    return new ViewModelModule_ProvideRiepilogoMavViewModelFactory(module, mavManagerProvider);
  }

  /** Proxies {@link ViewModelModule#provideRiepilogoMavViewModel}. */
  public static RiepilogoMavViewModel provideRiepilogoMavViewModel(ViewModelModule instance, MavManager mavManager) {
    return Objects.requireNonNull(instance.provideRiepilogoMavViewModel(mavManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
