/*
 * Yields an INFCTagReader by routing an NfcTagReader from its provider through
 * TagReaderModule.provideNfcTagReader.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.kmc.ken.engines.INFCTagReader;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class NfcTagReaderFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<NfcTagReader> implProvider;

  public NfcTagReaderFactory(TagReaderModule module,
      Provider<NfcTagReader> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static NfcTagReaderFactory create(TagReaderModule module,
      Provider<NfcTagReader> implProvider) {
    return new NfcTagReaderFactory(module, implProvider);
  }

  /**
   * Performs the same binding without a provider, for callers holding both objects; a null result
   * throws NullPointerException with the message shown.
   */
  public static INFCTagReader provideNfcTagReader(TagReaderModule instance,
      NfcTagReader impl) {
    return Objects.requireNonNull(instance.provideNfcTagReader(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createNfcTagReader();
  }

  /**
   * Queries the provider on every call, so whether readers are shared depends on how NfcTagReader
   * itself is bound, not on this factory.
   */
  public INFCTagReader createNfcTagReader() {
    return Objects.requireNonNull(module.provideNfcTagReader(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
