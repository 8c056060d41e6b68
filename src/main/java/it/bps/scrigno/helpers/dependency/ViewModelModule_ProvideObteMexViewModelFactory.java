/*
 * Wires the module's provideObteMexViewModel into a Factory: get() resolves the
 * DisposizioneUseCase and LabelResolver providers and calls the static provideObteMexViewModel,
 * which invokes the module and turns a null result into a NullPointerException. Each get() repeats
 * both lookups and the module call.
 */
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

  /**
   * Provides the DisposizioneUseCase handed to the module as its model argument.
   */
  private final Provider<DisposizioneUseCase> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideObteMexViewModelFactory(ViewModelModule module,
      Provider<DisposizioneUseCase> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public ObteMexViewModel get() {
    // The use case is obtained before the LabelResolver; an exception from the first provider
    // skips the second and the module.
    return provideObteMexViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideObteMexViewModelFactory create(
      ViewModelModule module, Provider<DisposizioneUseCase> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideObteMexViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static ObteMexViewModel provideObteMexViewModel(
      ViewModelModule instance, DisposizioneUseCase model, LabelResolver labelResolver) {
    // Only the module's result is null-checked, with this message.
    return Objects.requireNonNull(instance.provideObteMexViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
