/*
 * Dagger factory that builds a RetailMacCipher with its no-argument constructor, then sets its
 * padder from the provider. The provider is asked again on each get call.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk.chip.CryptoUtils;

public final class RetailMacCipherFactory implements Factory<RetailMacCipher> {
  private final Provider<CryptoUtils> padderProvider;

  public RetailMacCipherFactory(Provider<CryptoUtils> padderProvider) {
    this.padderProvider = padderProvider;
  }

  @Override
  public RetailMacCipher get() {
    return createCipher();
  }

  public RetailMacCipher createCipher() {
    RetailMacCipher instance = newCipher();
    // Field injection comes after construction, so padder is null until this line runs.
    RetailMacCipherMembersInjector.injectPadder(instance, padderProvider.get());
    return instance;
  }

  public static RetailMacCipherFactory create(Provider<CryptoUtils> padderProvider) {
    return new RetailMacCipherFactory(padderProvider);
  }

  public static RetailMacCipher newCipher() {
    return new RetailMacCipher();
  }
}
