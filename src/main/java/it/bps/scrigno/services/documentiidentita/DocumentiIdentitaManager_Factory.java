/*
 * Dagger factory for DocumentiIdentitaManager. Each get call asks the provider for a
 * DocumentiIdentitaAPIService and wraps it in a new manager, and the static create and newInstance
 * give a factory or a manager without needing an existing instance.
 */
package it.bps.scrigno.services.documentiidentita;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentiIdentitaManager_Factory implements Factory<DocumentiIdentitaManager> {
  private final Provider<DocumentiIdentitaAPIService> documentiIdentitaAPIServiceProvider;

  public DocumentiIdentitaManager_Factory(Provider<DocumentiIdentitaAPIService> documentiIdentitaAPIServiceProvider) {  
    this.documentiIdentitaAPIServiceProvider = documentiIdentitaAPIServiceProvider;
  }

  @Override
  public DocumentiIdentitaManager get() {  
    // Whether the service is shared or new depends on the provider given to the constructor, not
    // on this class.
    return newInstance(documentiIdentitaAPIServiceProvider.get());
  }

  public static DocumentiIdentitaManager_Factory create(Provider<DocumentiIdentitaAPIService> documentiIdentitaAPIServiceProvider) {  
    return new DocumentiIdentitaManager_Factory(documentiIdentitaAPIServiceProvider);
  }

  public static DocumentiIdentitaManager newInstance(DocumentiIdentitaAPIService documentiIdentitaAPIService) {
    return new DocumentiIdentitaManager(documentiIdentitaAPIService);
  }
}
