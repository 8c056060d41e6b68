/*
 * Copies the fragment's two @Inject fields from providers. injectMembers asks each provider for a
 * value on every call and assigns the username view model first, then the fingerprint manager. The
 * static inject methods let a caller set a single field directly.
 */
package it.bps.scrigno.features.impostazioni;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import it.bps.scrigno.services.fingerprint.FingerprintManager;

import javax.inject.Provider;

public final class ImpostazioniAccessoFragment_MembersInjector
    implements MembersInjector<ImpostazioniAccessoFragment> {
  /**
   * Gives the instance assigned to mSalvaUsernameViewModel; whether each get returns a new or
   * shared object is up to the provider.
   */
  private final Provider<SalvaUsernameViewModel> mSalvaUsernameViewModelProvider;

  private final Provider<FingerprintManager> fingerprintManagerProvider;

  public ImpostazioniAccessoFragment_MembersInjector(
      Provider<SalvaUsernameViewModel> mSalvaUsernameViewModelProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
    this.mSalvaUsernameViewModelProvider = mSalvaUsernameViewModelProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  public static MembersInjector<ImpostazioniAccessoFragment> create(
      Provider<SalvaUsernameViewModel> mSalvaUsernameViewModelProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {
    return new ImpostazioniAccessoFragment_MembersInjector(
        mSalvaUsernameViewModelProvider, fingerprintManagerProvider);
  }

  /**
   * Runs on the already-constructed fragment, so the fields are only set once onCreate triggers
   * injection, not at construction.
   */
  @Override
  public void injectMembers(ImpostazioniAccessoFragment instance) {
    injectMSalvaUsernameViewModel(instance, mSalvaUsernameViewModelProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  @InjectedFieldSignature(
      "it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment.mSalvaUsernameViewModel")
  public static void injectMSalvaUsernameViewModel(
      ImpostazioniAccessoFragment instance, SalvaUsernameViewModel mSalvaUsernameViewModel) {
    // Writes the public field directly, which is why the fragment's injected fields cannot be
    // private.
    instance.mSalvaUsernameViewModel = mSalvaUsernameViewModel;
  }

  @InjectedFieldSignature(
      "it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment.fingerprintManager")
  public static void injectFingerprintManager(
      ImpostazioniAccessoFragment instance, FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
