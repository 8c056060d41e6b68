package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import mirarix.detail.RicorrenzaDetailManagerHolder;
import app.di.ViewModelModule;

/**
 * Factory for RicorrenzaDetailViewModel, built from a RicorrenzaDetailManagerHolder and a
 * LabelResolver.
 */
public final class ViewModelModule_ProvideRicorrenzaDetailViewModelFactory implements Factory<RicorrenzaDetailViewModel> {
  private final ViewModelModule module;

  private final Provider<RicorrenzaDetailManagerHolder> modelProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ViewModelModule_ProvideRicorrenzaDetailViewModelFactory(ViewModelModule module,
      Provider<RicorrenzaDetailManagerHolder> modelProvider,
      Provider<LabelResolver> resourceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Fetches both dependencies and calls the module on every call. No instance is held here.
   */
  @Override
  public RicorrenzaDetailViewModel get() {
    return provideRicorrenzaDetailViewModel(module, modelProvider.get(), resourceProvider.get());
  }

  public static ViewModelModule_ProvideRicorrenzaDetailViewModelFactory create(
      ViewModelModule module, Provider<RicorrenzaDetailManagerHolder> modelProvider,
      Provider<LabelResolver> resourceProvider) {
    return new ViewModelModule_ProvideRicorrenzaDetailViewModelFactory(module, modelProvider, resourceProvider);
  }

  /**
   * Static, so the module can be called directly with ready dependencies. A null result throws
   * NullPointerException.
   */
  public static RicorrenzaDetailViewModel provideRicorrenzaDetailViewModel(
      ViewModelModule instance, RicorrenzaDetailManagerHolder managerHolder,
      LabelResolver resource) {
    return Objects.requireNonNull(instance.provideRicorrenzaDetailViewModel(managerHolder, resource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
