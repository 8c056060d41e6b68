/*
 * Sets the fragment's public fingerprintManager field from a Provider, either through
 * injectMembers or through the static injectFingerprintManager. The fragment's onCreate calls
 * injectFingerprintManager directly, with a value taken from the app component.
 */
package it.bps.scrigno.features.configurazione;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.fingerprint.FingerprintManager;

import javax.inject.Provider;

public final class ConfigurazioneFingerprintFragment_MembersInjector implements MembersInjector<ConfigurazioneFingerprintFragment> {
  private final Provider<FingerprintManager> fingerprintManagerProvider;

  public ConfigurazioneFingerprintFragment_MembersInjector(Provider<FingerprintManager> fingerprintManagerProvider) {
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  public static MembersInjector<ConfigurazioneFingerprintFragment> create(Provider<FingerprintManager> fingerprintManagerProvider) {
    return new ConfigurazioneFingerprintFragment_MembersInjector(fingerprintManagerProvider);
  }

  @Override
  public void injectMembers(ConfigurazioneFingerprintFragment instance) {
    // Asks the provider for a value on every call; whether the same instance comes back depends on
    // how the binding is scoped.
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  /**
   * The annotation names the field that this method writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment.fingerprintManager")
  public static void injectFingerprintManager(ConfigurazioneFingerprintFragment instance,
                                              FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
