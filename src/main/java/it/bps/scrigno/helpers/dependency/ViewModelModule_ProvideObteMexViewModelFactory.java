package it.bps.scrigno.helpers.dependency;

import app.obtemex.presenter.DisposizioneUseCase;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.controllare.obtemex.ObteMexViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies a ObteMexViewModel from a DisposizioneUseCase and a LabelResolver.
 */
public final class ViewModelModule_ProvideObteMexViewModelFactory implements Factory<ObteMexViewModel> {
  private final ViewModelModule module;

  private final Provider<DisposizioneUseCase> modelProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ViewModelModule_ProvideObteMexViewModelFactory(ViewModelModule module,
      Provider<DisposizioneUseCase> modelProvider, Provider<LabelResolver> resourceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ObteMexViewModel get() {
    // The use case is resolved first, then the resolver, on every call. Nothing is cached by this
    // factory.
    return provideObteMexViewModel(module, modelProvider.get(), resourceProvider.get());
  }

  public static ViewModelModule_ProvideObteMexViewModelFactory create(
      ViewModelModule module, Provider<DisposizioneUseCase> modelProvider,
      Provider<LabelResolver> resourceProvider) {
    return new ViewModelModule_ProvideObteMexViewModelFactory(module, modelProvider, resourceProvider);
  }

  /**
   * The module's result must be non-null. Otherwise this throws NullPointerException with the
   * message below.
   */
  public static ObteMexViewModel provideObteMexViewModel(
      ViewModelModule instance, DisposizioneUseCase model, LabelResolver resource) {
    return Objects.requireNonNull(instance.provideObteMexViewModel(model, resource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
