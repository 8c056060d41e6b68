/*
 * Supplies MovimentiDepositoTitoliViewModel to Dagger by handing a TimeSpanFilterState and a
 * LabelResolver to the module's provideMovimentiDepositoTitoliViewModel method. The constructor
 * only stores the module and the two providers, and nothing is resolved until get() runs. get()
 * pulls both dependencies and routes them through the static provide method, which rejects a null
 * result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentiDepositoTitoliViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

import jalvelix.depositotitoli.view.movimenti.TimeSpanFilterState;
import app.di.ViewModelModule;

public final class ViewModelModule_ProvideMovimentiDepositoTitoliViewModelFactory implements Factory<MovimentiDepositoTitoliViewModel> {
  private final ViewModelModule module;

  /**
   * This is the jalvelix TimeSpanFilterState, a different type from the one the OrdiniInEssere
   * factory uses even though the simple name is the same.
   */
  private final Provider<TimeSpanFilterState> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideMovimentiDepositoTitoliViewModelFactory(ViewModelModule module,
      Provider<TimeSpanFilterState> modelProvider, Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public MovimentiDepositoTitoliViewModel get() {
    // Each call asks both providers again, left to right, so whether instances are shared depends
    // on how those providers are scoped.
    return provideMovimentiDepositoTitoliViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideMovimentiDepositoTitoliViewModelFactory create(
      ViewModelModule module, Provider<TimeSpanFilterState> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideMovimentiDepositoTitoliViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static MovimentiDepositoTitoliViewModel provideMovimentiDepositoTitoliViewModel(
      ViewModelModule instance, TimeSpanFilterState model, LabelResolver labelResolver) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Objects.requireNonNull(instance.provideMovimentiDepositoTitoliViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
