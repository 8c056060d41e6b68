/*
 * Assigns EsempioDocumentoPdf.dataManager from a Provider of UserSession. injectMembers calls get
 * on the provider once per call, while the static injectDataManager assigns a given value
 * directly, which is how EsempioDocumentoPdf.onCreate uses it.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.data.UserSession;

public final class EsempioDocumentoPdf_MembersInjector implements MembersInjector<EsempioDocumentoPdf> {
  private final Provider<UserSession> dataManagerProvider;

  public EsempioDocumentoPdf_MembersInjector(Provider<UserSession> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EsempioDocumentoPdf> create(Provider<UserSession> dataManagerProvider) {
    return new EsempioDocumentoPdf_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(EsempioDocumentoPdf instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.EsempioDocumentoPdf.dataManager")
  public static void injectDataManager(EsempioDocumentoPdf instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }
}
