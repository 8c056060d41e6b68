/*
 * On each get(), resolves a DisposizioneUseCase and a LabelResolver from their providers and
 * passes them, via the static provideObteMexViewModelNew, to the held module. The module's result
 * is returned only when it is non-null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.obtemex.presenter.DisposizioneUseCase;
import app.di.ViewModelModule;
import it.bps.scrigno.features.controllare.obtemex.ObteMexViewModelNew;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Factory that builds a ObteMexViewModelNew by passing a DisposizioneUseCase and a
 * LabelResolver to the ViewModelModule it holds.
 */
public final class ViewModelModule_ProvideObteMexViewModelNewFactory implements Factory<ObteMexViewModelNew> {
  private final ViewModelModule module;

  /**
   * Supplies the DisposizioneUseCase, which is passed as the module's model argument.
   */
  private final Provider<DisposizioneUseCase> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideObteMexViewModelNewFactory(ViewModelModule module,
      Provider<DisposizioneUseCase> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public ObteMexViewModelNew get() {
    // The use case is resolved first and the resolver second. Both providers are asked again on
    // each call.
    return provideObteMexViewModelNew(module, modelProvider.get(), labelResolverProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order.
   */
  public static ViewModelModule_ProvideObteMexViewModelNewFactory create(
      ViewModelModule module, Provider<DisposizioneUseCase> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideObteMexViewModelNewFactory(module, modelProvider, labelResolverProvider);
  }

  public static ObteMexViewModelNew provideObteMexViewModelNew(
      ViewModelModule instance, DisposizioneUseCase model, LabelResolver labelResolver) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Objects.requireNonNull(instance.provideObteMexViewModelNew(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
