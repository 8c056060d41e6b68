/*
 * Lets callers obtain a ZalraTecAPIService by pairing a stored ApiServiceModule with a RestAdapter
 * taken from restAdapterProvider, then checking the module's result for null.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ApiServiceModule;

import it.bps.scrigno.services.zalratec.ZalraTecAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Supplies ZalraTecAPIService from module and a RestAdapter. Nothing is cached here, so each
 * get() calls module again.
 */
public final class APIServiceModule_ProvideZalraTecAPIServiceFactory implements Factory<ZalraTecAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideZalraTecAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ZalraTecAPIService get() {
    // restAdapterProvider.get() runs before the module call, so a failure there means the module
    // is never asked.
    return provideZalraTecAPIService(module, restAdapterProvider.get());
  }

  /**
   * It is static, so the same null-checked call can be made with a module and an adapter already
   * in hand, without a factory instance.
   */
  public static ZalraTecAPIService provideZalraTecAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    return Objects.requireNonNull(instance.provideZalraTecAPIService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static APIServiceModule_ProvideZalraTecAPIServiceFactory create(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideZalraTecAPIServiceFactory(module, restAdapterProvider);
  }
}
