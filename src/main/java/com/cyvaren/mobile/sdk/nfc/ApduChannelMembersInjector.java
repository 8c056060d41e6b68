/*
 * Sets the AesCipher and CryptoUtils fields of an existing SecureChannel by direct field
 * assignment. Values come either from the stored providers through injectMembers or from given
 * values through the static helpers.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApduChannelMembersInjector implements MembersInjector {
  private final Provider<AesCipher> readerConfigProvider;

  private final Provider<CryptoUtils> transportProvider;

  public ApduChannelMembersInjector(Provider<AesCipher> readerConfigProvider,
      Provider<CryptoUtils> transportProvider) {
    this.readerConfigProvider = readerConfigProvider;
    this.transportProvider = transportProvider;
  }

  /**
   * Overwrites the crypto field even if it is already set, and stores null as given.
   */
  public static void injectTransport(SecureChannel instance,
      CryptoUtils transport) {
    instance.crypto = transport;
  }

  public static void injectReaderConfig(SecureChannel instance,
      AesCipher readerConfig) {
    instance.aesCipher = readerConfig;
  }

  public static MembersInjector<SecureChannel> create(Provider<AesCipher> readerConfigProvider,
      Provider<CryptoUtils> transportProvider) {
    return new ApduChannelMembersInjector(readerConfigProvider, transportProvider);
  }

  /**
   * The cipher is injected before crypto, and each provider is queried once per call.
   */
  public void injectFields(SecureChannel instance) {
    injectReaderConfig(instance, readerConfigProvider.get());
    injectTransport(instance, transportProvider.get());
  }

  /**
   * The cast throws ClassCastException when the object is not a SecureChannel.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((SecureChannel) instance);
  }
}
