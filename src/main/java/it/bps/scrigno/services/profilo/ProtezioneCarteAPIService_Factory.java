/*
 * Builds ProtezioneCarteAPIService instances for Dagger from a RestAdapter provider. get asks the
 * provider for an adapter on every call and returns a new service each time, caching nothing
 * itself; newInstance skips the provider and uses the adapter it is given.
 */
package it.bps.scrigno.services.profilo;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ProtezioneCarteAPIService_Factory implements Factory<ProtezioneCarteAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public ProtezioneCarteAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ProtezioneCarteAPIService get() {
    return newInstance(restAdapterProvider.get());
  }

  public static ProtezioneCarteAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new ProtezioneCarteAPIService_Factory(restAdapterProvider);
  }

  public static ProtezioneCarteAPIService newInstance(RestAdapter adapter) {
    return new ProtezioneCarteAPIService(adapter);
  }
}
