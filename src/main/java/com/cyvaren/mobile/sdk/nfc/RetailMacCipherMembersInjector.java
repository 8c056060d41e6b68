/*
 * Sets the padder field on an existing RetailMacCipher. injectMembers takes a new value from the
 * provider on each call, while the static injectPadder, also used by the factory, assigns a given
 * padder directly.
 */
package com.cyvaren.mobile.sdk.nfc;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk.chip.CryptoUtils;

public final class RetailMacCipherMembersInjector implements MembersInjector<RetailMacCipher> {
  private final Provider<CryptoUtils> padderProvider;

  public RetailMacCipherMembersInjector(Provider<CryptoUtils> padderProvider) {
    this.padderProvider = padderProvider;
  }

  @Override
  public void injectMembers(RetailMacCipher instance) {
    injectPadder(instance, padderProvider.get());
  }

  public static void injectPadder(RetailMacCipher instance, CryptoUtils padder) {
    instance.padder = padder;
  }

  public static MembersInjector<RetailMacCipher> create(Provider<CryptoUtils> padderProvider) {
    return new RetailMacCipherMembersInjector(padderProvider);
  }
}
