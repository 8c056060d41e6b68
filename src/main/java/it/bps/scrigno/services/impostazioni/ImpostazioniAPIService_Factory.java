/*
 * Dagger factory that builds ImpostazioniAPIService from a provided RestAdapter. get() asks the
 * provider for an adapter on every call and constructs a new service each time, while newInstance
 * lets code supply the adapter directly.
 */
package it.bps.scrigno.services.impostazioni;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ImpostazioniAPIService_Factory implements Factory<ImpostazioniAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public ImpostazioniAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {  
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ImpostazioniAPIService get() {  
    return newInstance(restAdapterProvider.get());
  }

  public static ImpostazioniAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {  
    return new ImpostazioniAPIService_Factory(restAdapterProvider);
  }

  public static ImpostazioniAPIService newInstance(RestAdapter restAdapter) {  
    return new ImpostazioniAPIService(restAdapter);
  }
}
