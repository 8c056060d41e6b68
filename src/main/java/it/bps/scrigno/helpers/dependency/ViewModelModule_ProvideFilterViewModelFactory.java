/*
 * Produces FilterViewModel values. On each get() it resolves a TimeSpanFilterProvider and a
 * LabelResolver and passes them, through the static provideFilterViewModel, to the held
 * ViewModelModule. The module's result is checked for null before it is returned.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import jalvelix.depositotitoli.view.filter.TimeSpanFilterProvider;
import app.di.ViewModelModule;
import it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideFilterViewModelFactory implements Factory<FilterViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the TimeSpanFilterProvider, which is passed to the module as its model argument.
   */
  private final Provider<TimeSpanFilterProvider> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideFilterViewModelFactory(ViewModelModule module,
      Provider<TimeSpanFilterProvider> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public FilterViewModel get() {
    // The model provider is resolved before the label resolver. An exception from either one stops
    // the call before the module is reached.
    return provideFilterViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideFilterViewModelFactory create(ViewModelModule module,
      Provider<TimeSpanFilterProvider> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideFilterViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static FilterViewModel provideFilterViewModel(ViewModelModule instance,
      TimeSpanFilterProvider model, LabelResolver labelResolver) {
    // A null from the module is reported as a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideFilterViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
