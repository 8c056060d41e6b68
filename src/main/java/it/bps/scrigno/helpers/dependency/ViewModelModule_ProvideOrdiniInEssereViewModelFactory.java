/*
 * Supplies OrdiniInEssereViewModel by resolving a TimeSpanFilterState and a LabelResolver on each
 * get() and passing them to the module's provideOrdiniInEssereViewModel. The static provide method
 * is the one path to the module, and it rejects a null return from the module.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdiniInEssereViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.ordiniinessere.TimeSpanFilterState;
import app.di.ViewModelModule;

public final class ViewModelModule_ProvideOrdiniInEssereViewModelFactory implements Factory<OrdiniInEssereViewModel> {
  private final ViewModelModule module;

  /**
   * This TimeSpanFilterState is imported from app.garsavex.ordiniinessere, so it cannot be swapped
   * for the movimenti type of the same simple name.
   */
  private final Provider<TimeSpanFilterState> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideOrdiniInEssereViewModelFactory(ViewModelModule module,
      Provider<TimeSpanFilterState> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public OrdiniInEssereViewModel get() {
    return provideOrdiniInEssereViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideOrdiniInEssereViewModelFactory create(
      ViewModelModule module, Provider<TimeSpanFilterState> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideOrdiniInEssereViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static OrdiniInEssereViewModel provideOrdiniInEssereViewModel(ViewModelModule instance,
      TimeSpanFilterState model, LabelResolver labelResolver) {
    // A null module argument fails here at the method call, and a null view model fails at
    // requireNonNull with the given message.
    return Objects.requireNonNull(instance.provideOrdiniInEssereViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
