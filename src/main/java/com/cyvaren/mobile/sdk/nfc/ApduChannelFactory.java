/*
 * Injection factory that yields a SecureMessaging by passing a SecureChannel from its provider
 * through TagReaderModule.provideApduChannel.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ApduChannelFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<SecureChannel> implProvider;

  public ApduChannelFactory(TagReaderModule module,
      Provider<SecureChannel> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ApduChannelFactory create(TagReaderModule module,
      Provider<SecureChannel> implProvider) {
    return new ApduChannelFactory(module, implProvider);
  }

  /**
   * Static path for callers that already hold a module and a channel; a null result raises
   * NullPointerException with the given message.
   */
  public static SecureMessaging provideApduChannel(TagReaderModule instance,
      SecureChannel impl) {
    return Objects.requireNonNull(instance.provideApduChannel(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createApduChannel();
  }

  /**
   * Fetches a fresh provider value on every call, so the scoping of the SecureChannel binding
   * decides whether channels are shared.
   */
  public SecureMessaging createApduChannel() {
    return Objects.requireNonNull(module.provideApduChannel(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
