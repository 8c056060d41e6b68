/*
 * Binds eight SDK interfaces to concrete classes, each method returning the injected
 * implementation unchanged. Dagger therefore resolves a request for one of these interfaces to the
 * listed type.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.kmc.ken.engines.INFCTagReader;
import com.cyvaren.mobile.sdk.chip.AesCipher;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.CommandExecutor;
import com.cyvaren.mobile.sdk.chip.CryptoUtils;
import com.cyvaren.mobile.sdk.chip.ChipFileReader;
import com.cyvaren.mobile.sdk.chip.IsoDepSession;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import dagger.Module;
import dagger.Provides;

/**
 * The methods are not static, so each factory needs a module instance in order to call them.
 */
@Module
public class TagReaderModule {

  /**
   * Each provide method only upcasts, so its result is null only if the injected implementation is
   * null, which the factory classes reject through requireNonNull.
   */
  @Provides
  public CryptoUtils provideTransport(
      IsoPaddingScheme impl) {
    return impl;
  }

  @Provides
  public IsoDepSession provideTagDetector(
      IsoDepChannel impl) {
    return impl;
  }

  @Provides
  public CommandExecutor provideCommandExecutor(
      BacAuthenticator impl) {
    return impl;
  }

  @Provides
  public AesCipher provideReaderConfig(
      RetailMacCipher impl) {
    return impl;
  }

  @Provides
  public SecureMessaging provideApduChannel(
      SecureChannel impl) {
    return impl;
  }

  @Provides
  public INFCTagReader provideNfcTagReader(
      NfcTagReader impl) {
    return impl;
  }

  @Provides
  public ChipFileReader provideTagListener(
      SecureFileReader impl) {
    return impl;
  }

  @Provides
  public ApduProcessor provideReaderStatusMonitor(
      CardApduProcessor impl) {
    return impl;
  }
}
