/*
 * Wires the module's providePortafoglioTitoliGPViewModel into Dagger. The constructor keeps the
 * module and two providers, and get() resolves the providers at call time. The static method then
 * calls the module and turns a null return into a NullPointerException.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import app.garsavex.gestionepatrimoniale.GarsavexManagerHolder;
import app.di.ViewModelModule;

/**
 * Factory for PortafoglioTitoliGPViewModel, built from an GarsavexManagerHolder and a
 * LabelResolver.
 */
public final class ViewModelModule_ProvidePortafoglioTitoliGPViewModelFactory implements Factory<PortafoglioTitoliGPViewModel> {
  private final ViewModelModule module;

  /**
   * The field is named modelProvider, but its counterpart in the static method is called
   * garsavexManagerHolder; both carry the same GarsavexManagerHolder value.
   */
  private final Provider<GarsavexManagerHolder> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvidePortafoglioTitoliGPViewModelFactory(ViewModelModule module,
      Provider<GarsavexManagerHolder> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public PortafoglioTitoliGPViewModel get() {
    // Nothing is cached in this class, so two calls to get() make two module calls and may yield
    // two view models, depending on what the module returns.
    return providePortafoglioTitoliGPViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvidePortafoglioTitoliGPViewModelFactory create(
      ViewModelModule module, Provider<GarsavexManagerHolder> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvidePortafoglioTitoliGPViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static PortafoglioTitoliGPViewModel providePortafoglioTitoliGPViewModel(
      ViewModelModule instance, GarsavexManagerHolder garsavexManagerHolder,
      LabelResolver labelResolver) {
    // Only the view model's presence is checked; the holder and the resolver are passed through
    // without any check.
    return Objects.requireNonNull(instance.providePortafoglioTitoliGPViewModel(garsavexManagerHolder, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
