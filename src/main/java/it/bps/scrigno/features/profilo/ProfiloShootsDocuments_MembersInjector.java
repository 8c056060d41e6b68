/*
 * Dagger members injector that fills three injected fields of ProfiloShootsDocuments from
 * providers: the user session, the identity document manager and the dispositive manager.
 * injectMembers asks each provider for a value and assigns it through the static setters. The
 * setters can also be called directly with ready instances.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;

import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.documentiidentita.DocumentiIdentitaManager;

import javax.inject.Provider;

public final class ProfiloShootsDocuments_MembersInjector implements MembersInjector<ProfiloShootsDocuments> {
  /**
   * Supplies the UserSession that ends up in the fragment field named dataManager.
   */
  private final Provider<UserSession> dataManagerProvider;

  private final Provider<DocumentiIdentitaManager> documentiIdentitaManagerProvider;

  private final Provider<DispositiveManager> dispositiveManagerProvider;

  public ProfiloShootsDocuments_MembersInjector(Provider<UserSession> dataManagerProvider,
      Provider<DocumentiIdentitaManager> documentiIdentitaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.documentiIdentitaManagerProvider = documentiIdentitaManagerProvider;
    this.dispositiveManagerProvider = dispositiveManagerProvider;
  }

  /**
   * Factory that does the same as the constructor.
   */
  public static MembersInjector<ProfiloShootsDocuments> create(
      Provider<UserSession> dataManagerProvider,
      Provider<DocumentiIdentitaManager> documentiIdentitaManagerProvider,
      Provider<DispositiveManager> dispositiveManagerProvider) {
    return new ProfiloShootsDocuments_MembersInjector(dataManagerProvider, documentiIdentitaManagerProvider, dispositiveManagerProvider);
  }

  /**
   * Assigns in a fixed order: session, then identity documents, then dispositive. Each provider is
   * asked again on every call, so the provider's scoping decides whether instances are shared.
   */
  @Override
  public void injectMembers(ProfiloShootsDocuments instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectDocumentiIdentitaManager(instance, documentiIdentitaManagerProvider.get());
    injectDispositiveManager(instance, dispositiveManagerProvider.get());
  }

  /**
   * The annotation records the target field. The setter writes that field directly, so the field
   * must be visible from this package.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloShootsDocuments.dataManager")
  public static void injectDataManager(ProfiloShootsDocuments instance, UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloShootsDocuments.documentiIdentitaManager")
  public static void injectDocumentiIdentitaManager(ProfiloShootsDocuments instance,
      DocumentiIdentitaManager documentiIdentitaManager) {
    instance.documentiIdentitaManager = documentiIdentitaManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloShootsDocuments.dispositiveManager")
  public static void injectDispositiveManager(ProfiloShootsDocuments instance,
      DispositiveManager dispositiveManager) {
    instance.dispositiveManager = dispositiveManager;
  }
}
