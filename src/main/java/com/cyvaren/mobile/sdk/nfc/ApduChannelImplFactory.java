/*
 * Creates SecureChannel instances and fills their AesCipher and CryptoUtils fields through
 * ApduChannelMembersInjector, because the channel is built with a no-argument constructor.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApduChannelImplFactory implements Factory {
  private final Provider<AesCipher> readerConfigProvider;

  private final Provider<CryptoUtils> transportProvider;

  public ApduChannelImplFactory(Provider<AesCipher> readerConfigProvider,
      Provider<CryptoUtils> transportProvider) {
    this.readerConfigProvider = readerConfigProvider;
    this.transportProvider = transportProvider;
  }

  public static ApduChannelImplFactory create(Provider<AesCipher> readerConfigProvider,
      Provider<CryptoUtils> transportProvider) {
    return new ApduChannelImplFactory(readerConfigProvider, transportProvider);
  }

  /**
   * Returns a bare channel with neither the cipher nor the crypto field set.
   */
  public static SecureChannel newApduChannelImpl() {
    return new SecureChannel();
  }

  @Override
  public Object get() {
    return createApduChannelImpl();
  }

  /**
   * The channel is constructed first, then the cipher and crypto fields are set in that order,
   * each from a provider value fetched during this call.
   */
  public SecureChannel createApduChannelImpl() {
    SecureChannel instance = new SecureChannel();
    ApduChannelMembersInjector.injectReaderConfig(instance, readerConfigProvider.get());
    ApduChannelMembersInjector.injectTransport(instance, transportProvider.get());
    return instance;
  }
}
