/*
 * Builds DetailPresenterDependencies from three delegates, a DetailDataSource, a
 * KeyValueDetailProvider and a TitleProvider, each drawn from its own Provider. get() resolves the
 * three and hands them to the static provideKeyValueListWithActionModel, which forwards them to
 * ScreenModelModule and rejects a null result. No module instance is held, because the module
 * method is called statically.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import app.jalvelix.presenter.shared.DetailDataSource;
import app.jalvelix.presenter.shared.DetailPresenterDependencies;
import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;
import app.di.ScreenModelModule;

public final class ModelModule_ProvideKeyValueListWithActionModelFactory implements Factory<DetailPresenterDependencies> {
  private final Provider<DetailDataSource> condividiDelegateProvider;

  private final Provider<KeyValueDetailProvider> keyValueDetailDelegateProvider;

  private final Provider<TitleProvider> titleDelegateProvider;

  public ModelModule_ProvideKeyValueListWithActionModelFactory(
      Provider<DetailDataSource> condividiDelegateProvider,
      Provider<KeyValueDetailProvider> keyValueDetailDelegateProvider,
      Provider<TitleProvider> titleDelegateProvider) {
    this.condividiDelegateProvider = condividiDelegateProvider;
    this.keyValueDetailDelegateProvider = keyValueDetailDelegateProvider;
    this.titleDelegateProvider = titleDelegateProvider;
  }

  @Override 
  public DetailPresenterDependencies get() {  
    // The providers are asked in parameter order on every call: data source, then key-value
    // provider, then title provider. No result is stored between calls.
    return provideKeyValueListWithActionModel(condividiDelegateProvider.get(), keyValueDetailDelegateProvider.get(), titleDelegateProvider.get());
  }

  public static ModelModule_ProvideKeyValueListWithActionModelFactory create(
      Provider<DetailDataSource> condividiDelegateProvider,
      Provider<KeyValueDetailProvider> keyValueDetailDelegateProvider,
      Provider<TitleProvider> titleDelegateProvider) {
    return new ModelModule_ProvideKeyValueListWithActionModelFactory(condividiDelegateProvider, keyValueDetailDelegateProvider, titleDelegateProvider);
  }

  /**
   * This method can be called without a factory instance. The three delegates are passed through
   * unchecked, and only the returned object is tested for null.
   */
  public static DetailPresenterDependencies provideKeyValueListWithActionModel(
      DetailDataSource condividiDelegate,
      KeyValueDetailProvider keyValueDetailDelegate,
      TitleProvider titleDelegate) {
    DetailPresenterDependencies model = ScreenModelModule.provideKeyValueListWithActionModel(condividiDelegate, keyValueDetailDelegate, titleDelegate);
    // Throws NullPointerException with this message if ScreenModelModule returns null.
    Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

}
