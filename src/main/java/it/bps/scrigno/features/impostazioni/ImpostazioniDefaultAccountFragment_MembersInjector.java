/*
 * Fills the four injected fields of ImpostazioniDefaultAccountFragment from Dagger providers.
 * injectMembers reads every provider on each call, in the order shared preferences, settings
 * manager, session and dispositive manager. The static inject methods assign a single field
 * directly, which is how the fragment's onCreate uses them with its own component, bypassing any
 * instance of this class.
 */
package it.bps.scrigno.features.impostazioni;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserPreferences;
import app.data.UserSession;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import javax.inject.Provider;

public final class ImpostazioniDefaultAccountFragment_MembersInjector implements MembersInjector<ImpostazioniDefaultAccountFragment> {
  private final Provider<UserPreferences> mSharedPrefsManagerProvider;

  private final Provider<ImpostazioniManager> mImpostazioniManagerProvider;

  private final Provider<UserSession> dataManagerProvider;

  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  /**
   * Keeps providers rather than values, so every injectMembers call asks them again.
   */
  public ImpostazioniDefaultAccountFragment_MembersInjector(
      Provider<UserPreferences> mSharedPrefsManagerProvider, Provider<ImpostazioniManager> mImpostazioniManagerProvider, Provider<UserSession> dataManagerProvider, Provider<DispositiveManager> mDispositiveManagerProvider) {
    this.mSharedPrefsManagerProvider = mSharedPrefsManagerProvider;
    this.mImpostazioniManagerProvider = mImpostazioniManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<ImpostazioniDefaultAccountFragment> create(
      Provider<UserPreferences> mSharedPrefsManagerProvider, Provider<ImpostazioniManager> mImpostazioniManagerProvider, Provider<UserSession> dataManagerProvider, Provider<DispositiveManager> mDispositiveManagerProvider) {
    return new ImpostazioniDefaultAccountFragment_MembersInjector(mSharedPrefsManagerProvider, mImpostazioniManagerProvider, dataManagerProvider, mDispositiveManagerProvider);
  }

  @Override
  public void injectMembers(ImpostazioniDefaultAccountFragment instance) {
    injectMSharedPrefsManager(instance, mSharedPrefsManagerProvider.get());
    injectMImpostazioniManager(instance, mImpostazioniManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
  }

  /**
   * Writes the public field directly, which is why the fragment's injected fields cannot be
   * private.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment.mSharedPrefsManager")
  public static void injectMSharedPrefsManager(
      ImpostazioniDefaultAccountFragment instance, UserPreferences mSharedPrefsManager) {
    instance.mSharedPrefsManager = mSharedPrefsManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment.mImpostazioniManager")
  public static void injectMImpostazioniManager(
      ImpostazioniDefaultAccountFragment instance, ImpostazioniManager mImpostazioniManager) {
    instance.mImpostazioniManager = mImpostazioniManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment.dataManager")
  public static void injectDataManager(ImpostazioniDefaultAccountFragment instance,
      UserSession dataManager) {
    instance.dataManager = dataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment.mDispositiveManager")
  public static void injectMDispositiveManager(ImpostazioniDefaultAccountFragment instance,
      DispositiveManager mDispositiveManager) {
    instance.mDispositiveManager = mDispositiveManager;
  }
}
