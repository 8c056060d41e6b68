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

  private final Provider<JalveLixDependencies> modelProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ViewModelModule_ProvideJalveLixViewModelFactory(ViewModelModule module,
      Provider<JalveLixDependencies> modelProvider,
      Provider<LabelResolver> resourceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public JalveLixViewModel get() {
    // Nothing is cached: each call goes back to both providers and to the module.
    return provideJalveLixViewModel(module, modelProvider.get(), resourceProvider.get());
  }

  public static ViewModelModule_ProvideJalveLixViewModelFactory create(
      ViewModelModule module, Provider<JalveLixDependencies> modelProvider,
      Provider<LabelResolver> resourceProvider) {
    return new ViewModelModule_ProvideJalveLixViewModelFactory(module, modelProvider, resourceProvider);
  }

  public static JalveLixViewModel provideJalveLixViewModel(
      ViewModelModule instance, JalveLixDependencies model, LabelResolver resource) {
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideJalveLixViewModel(model, resource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
