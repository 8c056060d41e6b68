/*
 * Supplies RicorrenzaListViewModel through the module's provideRicorrenzaListViewModel, given a
 * RicorrenzaListManagerHolder and a LabelResolver. Nothing is obtained when the factory is built.
 * Each get() asks both providers, calls the static method and returns its result after a null
 * check.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import mirarix.list.RicorrenzaListManagerHolder;
import app.di.ViewModelModule;

public final class ViewModelModule_ProvideRicorrenzaListViewModelFactory implements Factory<RicorrenzaListViewModel> {
  private final ViewModelModule module;

  /**
   * Yields the list holder from mirarix.list, not the detail holder that RicorrenzaDetailViewModel
   * takes.
   */
  private final Provider<RicorrenzaListManagerHolder> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideRicorrenzaListViewModelFactory(ViewModelModule module,
      Provider<RicorrenzaListManagerHolder> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public RicorrenzaListViewModel get() {
    // If either provider throws, the exception passes straight out of get() and the module method
    // is never called.
    return provideRicorrenzaListViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideRicorrenzaListViewModelFactory create(
      ViewModelModule module, Provider<RicorrenzaListManagerHolder> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideRicorrenzaListViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static RicorrenzaListViewModel provideRicorrenzaListViewModel(
      ViewModelModule instance, RicorrenzaListManagerHolder managerHolder,
      LabelResolver labelResolver) {
    // requireNonNull returns its argument unchanged when it is non-null, so the caller receives
    // exactly the object the module returned.
    return Objects.requireNonNull(instance.provideRicorrenzaListViewModel(managerHolder, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
