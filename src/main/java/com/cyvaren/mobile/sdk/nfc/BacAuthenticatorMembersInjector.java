/*
 * Dagger members injector that assigns a BacAuthenticator's public commandSender and cipher
 * fields. injectMembers delegates to injectFields, which reads both providers afresh on every
 * call. The static setters let BacAuthenticatorFactory assign values it has already obtained.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BacAuthenticatorMembersInjector implements MembersInjector<BacAuthenticator> {
  private final Provider<ApduProcessor> commandSenderProvider;

  private final Provider<AesCipher> cipherProvider;

  public BacAuthenticatorMembersInjector(Provider<ApduProcessor> commandSenderProvider,
      Provider<AesCipher> cipherProvider) {
    this.commandSenderProvider = commandSenderProvider;
    this.cipherProvider = cipherProvider;
  }

  public static MembersInjector<BacAuthenticator> create(
      Provider<ApduProcessor> commandSenderProvider,
      Provider<AesCipher> cipherProvider) {
    return new BacAuthenticatorMembersInjector(commandSenderProvider, cipherProvider);
  }

  @Override
  public void injectMembers(BacAuthenticator instance) {
        injectFields(instance);
    }

  /**
   * Overwrites any values already in the fields.
   */
  public void injectFields(BacAuthenticator instance) {
    instance.commandSender = commandSenderProvider.get();
    instance.cipher = cipherProvider.get();
  }

  public static void setCommandSender(BacAuthenticator instance, ApduProcessor commandSender) {
    instance.commandSender = commandSender;
  }

  public static void setCipher(BacAuthenticator instance, AesCipher cipher) {
    instance.cipher = cipher;
  }
}
