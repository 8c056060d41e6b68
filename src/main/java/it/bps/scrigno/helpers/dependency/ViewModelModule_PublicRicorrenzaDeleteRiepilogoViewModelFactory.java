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

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory(ViewModelModule module, Provider<RicorrenzaDeleteRiepilogoModel> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public RicorrenzaDeleteRiepilogoViewModel get() {
    return publicRicorrenzaDeleteRiepilogoViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory create(ViewModelModule module, Provider<RicorrenzaDeleteRiepilogoModel> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  /** Proxies {@link ViewModelModule#publicRicorrenzaDeleteRiepilogoViewModel}. */
  public static RicorrenzaDeleteRiepilogoViewModel publicRicorrenzaDeleteRiepilogoViewModel(ViewModelModule instance, RicorrenzaDeleteRiepilogoModel model, LabelResolver labelResolver) {
    return Objects.requireNonNull(instance.publicRicorrenzaDeleteRiepilogoViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
