/*
 * Supplies a ContiDepositoFullscreenListViewModel by handing a ContiDepositoListDependencies and a
 * LabelResolver to the module's provideContiDepositoFullscreenListViewModel. get() resolves both
 * providers on each call and routes through the static method of the same name, which holds the
 * only module call and the null check.
 */
package it.bps.scrigno.helpers.dependency;

import app.jalvelix.presenter.contodeposito.list.ContiDepositoListDependencies;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideContiDepositoFullscreenListViewModelFactory implements Factory<ContiDepositoFullscreenListViewModel> {
  private final ViewModelModule module;

  /**
   * Provides the ContiDepositoListDependencies passed as the module's model argument.
   */
  private final Provider<ContiDepositoListDependencies> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideContiDepositoFullscreenListViewModelFactory(ViewModelModule module,
      Provider<ContiDepositoListDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public ContiDepositoFullscreenListViewModel get() {
    // The dependencies are resolved before the LabelResolver, following Java's left-to-right
    // argument order.
    return provideContiDepositoFullscreenListViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideContiDepositoFullscreenListViewModelFactory create(
      ViewModelModule module, Provider<ContiDepositoListDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    // Equivalent to the constructor; providers are stored, not called.
    return new ViewModelModule_ProvideContiDepositoFullscreenListViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static ContiDepositoFullscreenListViewModel provideContiDepositoFullscreenListViewModel(
      ViewModelModule instance, ContiDepositoListDependencies model, LabelResolver labelResolver) {
    // A null return from the module raises NullPointerException with this message.
    return Objects.requireNonNull(instance.provideContiDepositoFullscreenListViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
