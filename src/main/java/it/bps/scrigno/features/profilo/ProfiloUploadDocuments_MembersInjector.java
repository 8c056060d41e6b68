/*
 * Sets the three injected fields of ProfiloUploadDocuments (document manager, dispositive manager
 * and user session) from providers fixed at construction. injectMembers takes one value from each
 * provider per call and assigns it through the static helpers in a fixed order. The helpers can
 * also be called alone to set a single field.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.documentiidentita.DocumentiIdentitaManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class ProfiloUploadDocuments_MembersInjector implements MembersInjector<ProfiloUploadDocuments> {
  private final Provider<DocumentiIdentitaManager> documentiIdentitaManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  /**
   * Supplies the UserSession stored in the dataManager field.
   */
  private final Provider<UserSession> dataManagerProvider;

  public ProfiloUploadDocuments_MembersInjector(
      Provider<DocumentiIdentitaManager> documentiIdentitaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    this.documentiIdentitaManagerProvider = documentiIdentitaManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ProfiloUploadDocuments> create(
      Provider<DocumentiIdentitaManager> documentiIdentitaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider,
      Provider<UserSession> dataManagerProvider) {
    return new ProfiloUploadDocuments_MembersInjector(documentiIdentitaManagerProvider,
        dispositiveManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ProfiloUploadDocuments instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    injectDocumentiIdentitaManager(instance, documentiIdentitaManagerProvider.get());
    injectDispositiveManager(instance, dispositiveManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Names the field this helper writes; the field must be reachable from this package.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloUploadDocuments.documentiIdentitaManager")
  public static void injectDocumentiIdentitaManager(ProfiloUploadDocuments instance,
      DocumentiIdentitaManager documentiIdentitaManager) {
    instance.documentiIdentitaManager = documentiIdentitaManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloUploadDocuments.dispositiveManager")
  public static void injectDispositiveManager(ProfiloUploadDocuments instance,
      DispositiveManager dispositiveManager) {
    instance.dispositiveManager = dispositiveManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloUploadDocuments.dataManager")
  public static void injectDataManager(ProfiloUploadDocuments instance,
      UserSession dataManager) {
    instance.dataManager = dataManager;
  }
}
