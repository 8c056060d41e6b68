/*
 * Wraps ViewModelModule.provideJalveLixViewModel as a Factory. On each get() it takes a
 * JalveLixDependencies value and a LabelResolver from its providers and returns the module's
 * result after a null check.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.jalvelix.presenter.JalveLixDependencies;
import app.di.ViewModelModule;
import it.bps.scrigno.features.jalvelix.JalveLixViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory for JalveLixViewModel, built from JalveLixDependencies and a
 * LabelResolver.
 */
public final class ViewModelModule_ProvideJalveLixViewModelFactory implements Factory<JalveLixViewModel> {
  private final ViewModelModule module;

  /**
   * Provides the JalveLixDependencies value, which is passed to the module as its model argument.
   */
  private final Provider<JalveLixDependencies> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideJalveLixViewModelFactory(ViewModelModule module,
      Provider<JalveLixDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public JalveLixViewModel get() {
    // The dependencies are resolved before the label resolver, and both are resolved again on
    // every call.
    return provideJalveLixViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static ViewModelModule_ProvideJalveLixViewModelFactory create(
      ViewModelModule module, Provider<JalveLixDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideJalveLixViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static JalveLixViewModel provideJalveLixViewModel(
      ViewModelModule instance, JalveLixDependencies model, LabelResolver labelResolver) {
    // A null result from the module raises NullPointerException with this message rather than
    // being returned.
    return Objects.requireNonNull(instance.provideJalveLixViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
