/*
 * Produces a Retrofit RestAdapter by calling provideRestAdapter on a RestAdapterModule instance,
 * with an AppConfig drawn from a provider. The module object is fixed at construction, while the
 * AppConfig is fetched on each get(). Each request therefore uses whatever AppConfig the provider
 * returns at that moment.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.application.AppConfig;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

import app.di.RestAdapterModule;

/**
 * Unlike the ScreenModelModule factories, this calls an instance method, so the RestAdapterModule
 * passed in is kept.
 */
public final class RestAdapterModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  /**
   * This stays fixed for the factory's lifetime. A null module fails with NullPointerException at
   * the first get(), when provideRestAdapter is invoked on it.
   */
  private final RestAdapterModule module;

  private final Provider<AppConfig> appConfigProvider;

  public RestAdapterModule_ProvideRestAdapterFactory(
      RestAdapterModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override 
  public RestAdapter get() {  
    return provideRestAdapter(module, appConfigProvider.get());
  }

  public static RestAdapterModule_ProvideRestAdapterFactory create(
      RestAdapterModule module,
      Provider<AppConfig> appConfigProvider) {
    return new RestAdapterModule_ProvideRestAdapterFactory(module, appConfigProvider);
  }

  public static RestAdapter provideRestAdapter(
      RestAdapterModule module,
      AppConfig appConfig) {
    RestAdapter adapter = module.provideRestAdapter(appConfig);
    // A null adapter from the module becomes a NullPointerException with this message.
    Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }

}
