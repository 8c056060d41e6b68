/*
 * Supplies a CryptoUtils by passing an IsoPaddingScheme from its provider through
 * TagReaderModule.provideTransport.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.CryptoUtils;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TransportFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<IsoPaddingScheme> implProvider;

  public TransportFactory(TagReaderModule module,
      Provider<IsoPaddingScheme> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TransportFactory create(TagReaderModule module,
      Provider<IsoPaddingScheme> implProvider) {
    return new TransportFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold the module and the scheme; a null result throws
   * NullPointerException with the message shown.
   */
  public static CryptoUtils provideTransport(TagReaderModule instance,
      IsoPaddingScheme impl) {
    return Objects.requireNonNull(instance.provideTransport(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createTransport();
  }

  /**
   * Fetches a fresh provider value on each call, so sharing of the padding scheme depends on its
   * own binding.
   */
  public CryptoUtils createTransport() {
    return Objects.requireNonNull(module.provideTransport(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
