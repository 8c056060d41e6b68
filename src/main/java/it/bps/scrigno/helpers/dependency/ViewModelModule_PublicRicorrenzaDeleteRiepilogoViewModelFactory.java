package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;
import dagger.internal.Factory;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import java.util.Objects;
import javax.inject.Provider;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;

/**
 * Factory for RicorrenzaDeleteRiepilogoViewModel: every get() asks the module for a new one.
 */
public final class ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory implements Factory<RicorrenzaDeleteRiepilogoViewModel> {
  private final ViewModelModule module;

  private final Provider<RicorrenzaDeleteRiepilogoModel> modelProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory(ViewModelModule module, Provider<RicorrenzaDeleteRiepilogoModel> modelProvider, Provider<LabelResolver> resourceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RicorrenzaDeleteRiepilogoViewModel get() {
    return publicRicorrenzaDeleteRiepilogoViewModel(module, modelProvider.get(), resourceProvider.get());
  }

  public static ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory create(ViewModelModule module, Provider<RicorrenzaDeleteRiepilogoModel> modelProvider, Provider<LabelResolver> resourceProvider) {
    return new ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory(module, modelProvider, resourceProvider);
  }

  /** Proxies {@link ViewModelModule#publicRicorrenzaDeleteRiepilogoViewModel}. */
  public static RicorrenzaDeleteRiepilogoViewModel publicRicorrenzaDeleteRiepilogoViewModel(ViewModelModule instance, RicorrenzaDeleteRiepilogoModel model, LabelResolver resource) {
    return Objects.requireNonNull(instance.publicRicorrenzaDeleteRiepilogoViewModel(model, resource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
