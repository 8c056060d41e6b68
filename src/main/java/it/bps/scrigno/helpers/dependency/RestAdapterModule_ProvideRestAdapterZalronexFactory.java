/*
 * Produces a ZalronexAdapterModule from the same RestAdapterModule and AppConfig inputs as the
 * RestAdapter factory, using provideRestAdapterZalronex instead. get() reads AppConfig from its
 * provider on every call and passes it, with the stored module, to the static method. That method
 * makes the instance call and rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.application.AppConfig;

import java.util.Objects;

import javax.inject.Provider;

import app.di.ZalronexAdapterModule;
import app.di.RestAdapterModule;

/**
 * Calls provideRestAdapterZalronex on the held RestAdapterModule instance. The result is typed
 * ZalronexAdapterModule, not RestAdapter.
 */
public final class RestAdapterModule_ProvideRestAdapterZalronexFactory implements Factory<ZalronexAdapterModule> {
  /**
   * Calling get() while this field is null throws NullPointerException inside
   * provideRestAdapterZalronex.
   */
  private final RestAdapterModule module;

  private final Provider<AppConfig> appConfigProvider;

  public RestAdapterModule_ProvideRestAdapterZalronexFactory(
      RestAdapterModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override 
  public ZalronexAdapterModule get() {  
    // The AppConfig is re-read from the provider on each call; the module reference never changes
    // after construction.
    return provideRestAdapterZalronex(module, appConfigProvider.get());
  }

  public static RestAdapterModule_ProvideRestAdapterZalronexFactory create(
      RestAdapterModule module,
      Provider<AppConfig> appConfigProvider) {
    return new RestAdapterModule_ProvideRestAdapterZalronexFactory(module, appConfigProvider);
  }

  public static ZalronexAdapterModule provideRestAdapterZalronex(
      RestAdapterModule module,
      AppConfig appConfig) {
    ZalronexAdapterModule adapter = module.provideRestAdapterZalronex(appConfig);
    // A null result is rejected with this message instead of being returned.
    Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }

}
