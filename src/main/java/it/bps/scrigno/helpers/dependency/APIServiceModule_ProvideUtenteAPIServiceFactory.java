/*
 * Supplies a UtenteAPIService by combining a stored ApiServiceModule with a RestAdapter taken from
 * restAdapterProvider. Nothing is cached, so each get() takes a new RestAdapter from the provider
 * and calls the module again.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.internal.Factory;

import app.di.ApiServiceModule;

import it.bps.scrigno.services.utente.UtenteAPIService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class APIServiceModule_ProvideUtenteAPIServiceFactory implements Factory<UtenteAPIService> {
  private final ApiServiceModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public APIServiceModule_ProvideUtenteAPIServiceFactory(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public UtenteAPIService get() {
    return provideUtenteAPIService(module, restAdapterProvider.get());
  }

  public static UtenteAPIService provideUtenteAPIService(ApiServiceModule instance,
      RestAdapter restAdapter) {
    // requireNonNull throws a NullPointerException with this message if the module returns null.
    // Otherwise it returns the module's result as it is.
    return Objects.requireNonNull(instance.provideUtenteAPIService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static APIServiceModule_ProvideUtenteAPIServiceFactory create(ApiServiceModule module,
      Provider<RestAdapter> restAdapterProvider) {
    return new APIServiceModule_ProvideUtenteAPIServiceFactory(module, restAdapterProvider);
  }
}
