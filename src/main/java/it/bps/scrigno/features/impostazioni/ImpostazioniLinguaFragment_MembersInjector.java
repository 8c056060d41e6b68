/*
 * Fills the fragment's two @Inject fields from Dagger providers. A component builds it with
 * create, passing one provider per field, and calls injectMembers on each fragment. injectMembers
 * asks each provider for a value and stores it through the matching static setter, the manager
 * first and the preferences second. The static setters can also be called one at a time, and each
 * is tagged with the fully qualified name of the field it writes.
 */
package it.bps.scrigno.features.impostazioni;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import javax.inject.Provider;

import app.data.UserPreferences;

public final class ImpostazioniLinguaFragment_MembersInjector implements MembersInjector<ImpostazioniLinguaFragment> {
  /**
   * Each provider is asked again on every injectMembers call; whether it returns the same object
   * depends on its binding.
   */
  private final Provider<ImpostazioniManager> mImpostazioniManagerProvider;

  private final Provider<UserPreferences> mSharedPreferencesManagerProvider;

  public ImpostazioniLinguaFragment_MembersInjector(
      Provider<ImpostazioniManager> mImpostazioniManagerProvider,
      Provider<UserPreferences> mSharedPreferencesManagerProvider) {
    this.mImpostazioniManagerProvider = mImpostazioniManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<ImpostazioniLinguaFragment> create(
      Provider<ImpostazioniManager> mImpostazioniManagerProvider,
      Provider<UserPreferences> mSharedPreferencesManagerProvider) {
    return new ImpostazioniLinguaFragment_MembersInjector(mImpostazioniManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(ImpostazioniLinguaFragment instance) {
    // Both fields must be set before ImpostazioniLinguaFragment.onCreateView, which passes them to
    // LinguaViewModel.
    injectMImpostazioniManager(instance, mImpostazioniManagerProvider.get());
    injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniLinguaFragment.mImpostazioniManager")
  public static void injectMImpostazioniManager(ImpostazioniLinguaFragment instance,
      ImpostazioniManager mImpostazioniManager) {
    instance.mImpostazioniManager = mImpostazioniManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.impostazioni.ImpostazioniLinguaFragment.mSharedPreferencesManager")
  public static void injectMSharedPreferencesManager(ImpostazioniLinguaFragment instance,
      UserPreferences mSharedPreferencesManager) {
    instance.mSharedPreferencesManager = mSharedPreferencesManager;
  }
}
