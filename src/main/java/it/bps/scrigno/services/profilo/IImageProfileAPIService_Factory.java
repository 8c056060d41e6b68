/*
 * Factory that builds an IImageProfileAPIService from a RestAdapter provider. get asks the
 * provider for an adapter on each call and passes it to newInstance, so every get returns a new
 * service; create and newInstance are static shortcuts for building the factory or the service
 * directly.
 */
package it.bps.scrigno.services.profilo;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class IImageProfileAPIService_Factory implements Factory<IImageProfileAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public IImageProfileAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public IImageProfileAPIService get() {
    return newInstance(restAdapterProvider.get());
  }

  public static IImageProfileAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {
    return new IImageProfileAPIService_Factory(restAdapterProvider);
  }

  public static IImageProfileAPIService newInstance(RestAdapter restAdapter) {
    return new IImageProfileAPIService(restAdapter);
  }
}
