/*
 * Dagger factory that builds a BacAuthenticator and fills its commandSender and cipher fields from
 * two providers. get and createInstance make a new instance on each call and ask each provider
 * once per instance. newInstance only runs the constructor and leaves both fields null.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BacAuthenticatorFactory implements Factory<BacAuthenticator> {
  private final Provider<ApduProcessor> commandSenderProvider;

  private final Provider<AesCipher> cipherProvider;

  public BacAuthenticatorFactory(Provider<ApduProcessor> commandSenderProvider,
      Provider<AesCipher> cipherProvider) {
    this.commandSenderProvider = commandSenderProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public BacAuthenticator get() {
    return createInstance();
  }
  
  public static BacAuthenticatorFactory create(
	      Provider<ApduProcessor> commandSenderProvider,
	      Provider<AesCipher> cipherProvider) {
	    return new BacAuthenticatorFactory(commandSenderProvider, cipherProvider);
  }

  public static BacAuthenticator newInstance() {
    return new BacAuthenticator();
  }

  /**
   * Assigns the fields through BacAuthenticatorMembersInjector's static setters rather than
   * directly.
   */
  public BacAuthenticator createInstance() {
    BacAuthenticator instance = new BacAuthenticator();
    BacAuthenticatorMembersInjector.setCommandSender(instance, commandSenderProvider.get());
    BacAuthenticatorMembersInjector.setCipher(instance, cipherProvider.get());
    return instance;
  }
}
