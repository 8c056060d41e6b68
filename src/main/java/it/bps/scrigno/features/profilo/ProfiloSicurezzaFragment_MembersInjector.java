/*
 * Dagger members injector that assigns the UtenteManager and UserSession fields of
 * ProfiloSicurezzaFragment from providers. The fragment's onCreate calls the static setters
 * directly, with values taken from its component.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;

import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

public final class ProfiloSicurezzaFragment_MembersInjector implements MembersInjector<ProfiloSicurezzaFragment> {

  /**
   * The constructor takes UtenteManager first and UserSession second, the reverse of the
   * session-first order in ProfiloShootsDocuments_MembersInjector.
   */
  private final Provider<UtenteManager> mUtenteManagerProvider;
  private final Provider<UserSession> mDataManagerProvider;

  public ProfiloSicurezzaFragment_MembersInjector(
          Provider<UtenteManager> mUtenteManagerProvider,
          Provider<UserSession> mDataManagerProvider
  ) {
    this.mUtenteManagerProvider = mUtenteManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }


  public static MembersInjector<ProfiloSicurezzaFragment> create(Provider<UtenteManager> mUtenteManagerProvider,
                                                                 Provider<UserSession> mDataManagerProvider) {
    return new ProfiloSicurezzaFragment_MembersInjector(mUtenteManagerProvider, mDataManagerProvider);
  }

  /**
   * Asks each provider for a fresh value on every injection, and injects UtenteManager first.
   */
  @Override
  public void injectMembers(ProfiloSicurezzaFragment instance) {
    injectMUtenteManager(instance, mUtenteManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Writes the public field directly, with no null check.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloSicurezzaFragment.mUtenteManager")
  public static void injectMUtenteManager(ProfiloSicurezzaFragment instance, UtenteManager mUtenteManager) {
    instance.mUtenteManager = mUtenteManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProfiloSicurezzaFragment.mDataManager")
  public static void injectMDataManager(ProfiloSicurezzaFragment instance, UserSession mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
