/*
 * Sets the view model's public fingerprintManager field from a Provider, through injectMembers or
 * the static injectFingerprintManager. The view model's constructor already assigns that field, so
 * any injection done afterwards replaces the instance that was passed in.
 */
package it.bps.scrigno.features.configurazione;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.fingerprint.FingerprintManager;

import javax.inject.Provider;

public final class ConfigurazioneFingerprintViewModel_MembersInjector implements MembersInjector<ConfigurazioneFingerprintViewModel> {
  private final Provider<FingerprintManager> fingerprintManagerProvider;

  public ConfigurazioneFingerprintViewModel_MembersInjector(Provider<FingerprintManager> fingerprintManagerProvider) {
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  public static MembersInjector<ConfigurazioneFingerprintViewModel> create(Provider<FingerprintManager> fingerprintManagerProvider) {
    return new ConfigurazioneFingerprintViewModel_MembersInjector(fingerprintManagerProvider);
  }

  @Override
  public void injectMembers(ConfigurazioneFingerprintViewModel instance) {
    // Asks the provider again on every call.
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintViewModel.fingerprintManager")
  public static void injectFingerprintManager(ConfigurazioneFingerprintViewModel instance,
                                              FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
