/*
 * Produces RicorrenzaDetailViewModel by passing a RicorrenzaDetailManagerHolder and a
 * LabelResolver to the module's provideRicorrenzaDetailViewModel. The three fields are set once
 * and never change. get() draws a fresh pair from the providers on each call and goes through the
 * static method, whose requireNonNull guards against a null module result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import mirarix.detail.RicorrenzaDetailManagerHolder;
import app.di.ViewModelModule;

public final class ViewModelModule_ProvideRicorrenzaDetailViewModelFactory implements Factory<RicorrenzaDetailViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the detail manager holder from the mirarix.detail package, a separate type from the
   * list screen's holder.
   */
  private final Provider<RicorrenzaDetailManagerHolder> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideRicorrenzaDetailViewModelFactory(ViewModelModule module,
      Provider<RicorrenzaDetailManagerHolder> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public RicorrenzaDetailViewModel get() {
    return provideRicorrenzaDetailViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideRicorrenzaDetailViewModelFactory create(
      ViewModelModule module, Provider<RicorrenzaDetailManagerHolder> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideRicorrenzaDetailViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static RicorrenzaDetailViewModel provideRicorrenzaDetailViewModel(
      ViewModelModule instance, RicorrenzaDetailManagerHolder managerHolder,
      LabelResolver labelResolver) {
    // The argument order here, holder then resolver, must match the module's parameter list;
    // because the two types differ, a mismatch fails to compile.
    return Objects.requireNonNull(instance.provideRicorrenzaDetailViewModel(managerHolder, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
