/*
 * Produces an AesCipher by passing a RetailMacCipher from its provider through
 * TagReaderModule.provideReaderConfig.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.AesCipher;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ReaderConfigFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<RetailMacCipher> implProvider;

  public ReaderConfigFactory(TagReaderModule module,
      Provider<RetailMacCipher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ReaderConfigFactory create(TagReaderModule module,
      Provider<RetailMacCipher> implProvider) {
    return new ReaderConfigFactory(module, implProvider);
  }

  /**
   * Lets callers bind an existing RetailMacCipher directly; requireNonNull turns a null module
   * result into a NullPointerException.
   */
  public static AesCipher provideReaderConfig(TagReaderModule instance,
      RetailMacCipher impl) {
    return Objects.requireNonNull(instance.provideReaderConfig(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createReaderConfig();
  }

  /**
   * Runs on each get call and fetches a new provider value each time, so this factory caches no
   * cipher.
   */
  public AesCipher createReaderConfig() {
    return Objects.requireNonNull(module.provideReaderConfig(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
