/*
 * Fills the four manager fields of a ProtezioneCarteFragment from Dagger Providers. The
 * constructor and create only store the providers. injectMembers calls get() on each provider and
 * assigns the result through one static setter per field, in this order: UtenteManager,
 * CartaManager, UserSession, ZalraTecManager. The static setters can also be called on their own
 * to set a single field.
 */
package it.bps.scrigno.features.profilo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.zalratec.ZalraTecManager;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class ProtezioneCarteFragment_MembersInjector implements MembersInjector<ProtezioneCarteFragment> {
  private final Provider<UtenteManager> mUtenteManagerProvider;

  private final Provider<CartaManager> mCartaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<ZalraTecManager> mZalraTecManagerProvider;

  public ProtezioneCarteFragment_MembersInjector(Provider<UtenteManager> mUtenteManagerProvider,
      Provider<CartaManager> mCartaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<ZalraTecManager> mZalraTecManagerProvider) {
    this.mUtenteManagerProvider = mUtenteManagerProvider;
    this.mCartaManagerProvider = mCartaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mZalraTecManagerProvider = mZalraTecManagerProvider;
  }

  public static MembersInjector<ProtezioneCarteFragment> create(
      Provider<UtenteManager> mUtenteManagerProvider,
      Provider<CartaManager> mCartaManagerProvider, Provider<UserSession> mDataManagerProvider,
      Provider<ZalraTecManager> mZalraTecManagerProvider) {
    return new ProtezioneCarteFragment_MembersInjector(mUtenteManagerProvider,
        mCartaManagerProvider, mDataManagerProvider, mZalraTecManagerProvider);
  }

  /**
   * Each call asks every provider again, so whether two fragments share a manager depends on the
   * scope behind that provider.
   */
  @Override
  public void injectMembers(ProtezioneCarteFragment instance) {
    injectMUtenteManager(instance, mUtenteManagerProvider.get());
    injectMCartaManager(instance, mCartaManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMZalraTecManager(instance, mZalraTecManagerProvider.get());
  }

  /**
   * The annotation names the target field as a string, so a renamed field in the fragment would no
   * longer match it.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProtezioneCarteFragment.mUtenteManager")
  public static void injectMUtenteManager(ProtezioneCarteFragment instance,
      UtenteManager mUtenteManager) {
    instance.mUtenteManager = mUtenteManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProtezioneCarteFragment.mCartaManager")
  public static void injectMCartaManager(ProtezioneCarteFragment instance,
      CartaManager mCartaManager) {
    instance.mCartaManager = mCartaManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProtezioneCarteFragment.mDataManager")
  public static void injectMDataManager(ProtezioneCarteFragment instance,
      UserSession mDataManager) {
    instance.mDataManager = mDataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.profilo.ProtezioneCarteFragment.mZalraTecManager")
  public static void injectMZalraTecManager(ProtezioneCarteFragment instance,
      ZalraTecManager mZalraTecManager) {
    instance.mZalraTecManager = mZalraTecManager;
  }
}
