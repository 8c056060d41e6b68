/*
 * Dagger Factory that builds a MavAPIService from a Provider of RestAdapter.
 */
package it.bps.scrigno.services.mav;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class MavAPIService_Factory implements Factory<MavAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public MavAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MavAPIService get() {
    // Asks the provider for a RestAdapter on every call and always returns a new MavAPIService,
    // because this factory itself caches nothing.
    return newInstance(restAdapterProvider.get());
  }

  public static MavAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new MavAPIService_Factory(restAdapterProvider);
  }

  /**
   * Builds straight from a given adapter, bypassing any Provider.
   */
  public static MavAPIService newInstance(RestAdapter restAdapter) {
    return new MavAPIService(restAdapter);
  }
}
