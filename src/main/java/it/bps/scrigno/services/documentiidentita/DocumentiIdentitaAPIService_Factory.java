/*
 * Dagger factory that builds a DocumentiIdentitaAPIService from a RestAdapter provider. Each get
 * call pulls an adapter from the provider and constructs a new service, while newInstance builds
 * one directly from an adapter already in hand.
 */
package it.bps.scrigno.services.documentiidentita;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DocumentiIdentitaAPIService_Factory implements Factory<DocumentiIdentitaAPIService> {
  private final Provider<RestAdapter> restAdapterProvider;

  public DocumentiIdentitaAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {  
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public DocumentiIdentitaAPIService get() {  
    return newInstance(restAdapterProvider.get());
  }

  public static DocumentiIdentitaAPIService_Factory create(Provider<RestAdapter> restAdapterProvider) {  
    return new DocumentiIdentitaAPIService_Factory(restAdapterProvider);
  }

  public static DocumentiIdentitaAPIService newInstance(RestAdapter restAdapter) {
    return new DocumentiIdentitaAPIService(restAdapter);
  }
}
