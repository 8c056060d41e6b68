package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdiniInEssereViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.ordiniinessere.TimeSpanFilterState;
import app.di.ViewModelModule;

/**
 * Factory for OrdiniInEssereViewModel, which needs an OrdiniInEssereModel and a LabelResolver from
 * their providers.
 */
public final class ViewModelModule_ProvideOrdiniInEssereViewModelFactory implements Factory<OrdiniInEssereViewModel> {
  private final ViewModelModule module;

  private final Provider<TimeSpanFilterState> modelProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ViewModelModule_ProvideOrdiniInEssereViewModelFactory(ViewModelModule module,
      Provider<TimeSpanFilterState> modelProvider, Provider<LabelResolver> resourceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OrdiniInEssereViewModel get() {
    return provideOrdiniInEssereViewModel(module, modelProvider.get(), resourceProvider.get());
  }

  /**
   * Same as calling the constructor, but gives callers a static entry point.
   */
  public static ViewModelModule_ProvideOrdiniInEssereViewModelFactory create(
      ViewModelModule module, Provider<TimeSpanFilterState> modelProvider,
      Provider<LabelResolver> resourceProvider) {
    return new ViewModelModule_ProvideOrdiniInEssereViewModelFactory(module, modelProvider, resourceProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException rather than returned.
   */
  public static OrdiniInEssereViewModel provideOrdiniInEssereViewModel(ViewModelModule instance,
      TimeSpanFilterState model, LabelResolver resource) {
    return Objects.requireNonNull(instance.provideOrdiniInEssereViewModel(model, resource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
