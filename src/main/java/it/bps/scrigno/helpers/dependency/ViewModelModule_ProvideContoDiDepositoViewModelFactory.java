/*
 * Creates a ContoDiDepositoViewModel from a ContiDepositoDependencies and a LabelResolver, both
 * obtained from providers stored at construction. get() fetches one of each per call and passes
 * them with the module to the static provideContoDiDepositoViewModel, so every call reaches the
 * module afresh and no instance is kept.
 */
package it.bps.scrigno.helpers.dependency;

import app.jalvelix.presenter.contodeposito.ContiDepositoDependencies;
import app.di.ViewModelModule;

import dagger.internal.Factory;

import it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideContoDiDepositoViewModelFactory implements Factory<ContoDiDepositoViewModel> {
  private final ViewModelModule module;

  /**
   * Provider of the ContiDepositoDependencies that the module receives as its model.
   */
  private final Provider<ContiDepositoDependencies> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideContoDiDepositoViewModelFactory(ViewModelModule module,
      Provider<ContiDepositoDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public ContoDiDepositoViewModel get() {
    // modelProvider is asked first; if it throws, the LabelResolver provider and the module are
    // not reached.
    return provideContoDiDepositoViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideContoDiDepositoViewModelFactory create(
      ViewModelModule module, Provider<ContiDepositoDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    // Only stores the three references; no provider is called until get().
    return new ViewModelModule_ProvideContoDiDepositoViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  /**
   * Passes the model then the labelResolver to the module. A null return throws NullPointerException
   * rather than reaching callers.
   */
  public static ContoDiDepositoViewModel provideContoDiDepositoViewModel(ViewModelModule instance,
      ContiDepositoDependencies model, LabelResolver labelResolver) {
    return Objects.requireNonNull(instance.provideContoDiDepositoViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
