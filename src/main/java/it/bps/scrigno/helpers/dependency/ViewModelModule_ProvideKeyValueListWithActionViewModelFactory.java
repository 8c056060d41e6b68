/*
 * Yields KeyValueListWithActionViewModel values by asking the held ViewModelModule to build one
 * from a DetailPresenterDependencies value and a LabelResolver. Both are fetched from providers
 * each time get() runs. The static provideKeyValueListWithActionViewModel does the delegation and
 * the null check, and it can be used without a factory instance.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.jalvelix.presenter.shared.DetailPresenterDependencies;
import app.di.ViewModelModule;
import it.bps.scrigno.features.jalvelix.common.KeyValueListWithActionViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideKeyValueListWithActionViewModelFactory implements Factory<KeyValueListWithActionViewModel> {
  private final ViewModelModule module;

  /**
   * Source of the DetailPresenterDependencies value, which is passed as the module's model
   * argument.
   */
  private final Provider<DetailPresenterDependencies> modelProvider;

  private final Provider<LabelResolver> labelResolverProvider;

  public ViewModelModule_ProvideKeyValueListWithActionViewModelFactory(ViewModelModule module,
      Provider<DetailPresenterDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.labelResolverProvider = labelResolverProvider;
  }

  @Override
  public KeyValueListWithActionViewModel get() {
    // Resolves the dependencies first, then the resolver. If either throws, the module is not
    // called.
    return provideKeyValueListWithActionViewModel(module, modelProvider.get(), labelResolverProvider.get());
  }

  public static ViewModelModule_ProvideKeyValueListWithActionViewModelFactory create(
      ViewModelModule module, Provider<DetailPresenterDependencies> modelProvider,
      Provider<LabelResolver> labelResolverProvider) {
    return new ViewModelModule_ProvideKeyValueListWithActionViewModelFactory(module, modelProvider, labelResolverProvider);
  }

  public static KeyValueListWithActionViewModel provideKeyValueListWithActionViewModel(
      ViewModelModule instance, DetailPresenterDependencies model, LabelResolver labelResolver) {
    // A null from the module is rejected with NullPointerException and this message.
    return Objects.requireNonNull(instance.provideKeyValueListWithActionViewModel(model, labelResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
