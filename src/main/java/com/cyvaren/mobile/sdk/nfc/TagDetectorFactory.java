/*
 * Supplies an IsoDepSession by passing an IsoDepChannel from its provider through
 * TagReaderModule.provideTagDetector.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.IsoDepSession;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TagDetectorFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<IsoDepChannel> implProvider;

  public TagDetectorFactory(TagReaderModule module,
      Provider<IsoDepChannel> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TagDetectorFactory create(TagReaderModule module,
      Provider<IsoDepChannel> implProvider) {
    return new TagDetectorFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold the module and the channel; a null result throws
   * NullPointerException with the message shown.
   */
  public static IsoDepSession provideTagDetector(TagReaderModule instance,
      IsoDepChannel impl) {
    return Objects.requireNonNull(instance.provideTagDetector(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createTagDetector();
  }

  /**
   * Asks the provider for a channel on every call, so this factory itself keeps no session between
   * calls.
   */
  public IsoDepSession createTagDetector() {
    return Objects.requireNonNull(module.provideTagDetector(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
