/*
 * Yields a DepositoTitoliViewModel by giving a DepositoTitoliManagers and a LabelResolver to the
 * module's provideDepositoTitoliViewModel. The constructor and create() just keep the module and
 * both providers; get() resolves them per call and goes through the static method, which calls the
 * module and rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import jalvelix.depositotitoli.view.DepositoTitoliManagers;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideDepositoTitoliViewModelFactory implements Factory<DepositoTitoliViewModel> {
  private final ViewModelModule module;

  /**
   * Supplies the DepositoTitoliManagers passed as the module's first argument.
   */
  private final Provider<DepositoTitoliManagers> depositoTitoliManagersProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideDepositoTitoliViewModelFactory(ViewModelModule module,
      Provider<DepositoTitoliManagers> depositoTitoliManagersProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.depositoTitoliManagersProvider = depositoTitoliManagersProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public DepositoTitoliViewModel get() {
    // Provider order follows Java's left-to-right evaluation: managers first, then the
    // LabelResolver.
    return provideDepositoTitoliViewModel(module, depositoTitoliManagersProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideDepositoTitoliViewModelFactory create(
      ViewModelModule module, Provider<DepositoTitoliManagers> depositoTitoliManagersProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideDepositoTitoliViewModelFactory(module, depositoTitoliManagersProvider, labelResolverProvider);
  }

  public static DepositoTitoliViewModel provideDepositoTitoliViewModel(ViewModelModule instance,
      DepositoTitoliManagers depositoTitoliManagers, LabelResolver labelResolver) {
    // A null module result throws NullPointerException; a null argument is passed through
    // unchecked.
    return Objects.requireNonNull(instance.provideDepositoTitoliViewModel(depositoTitoliManagers, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
