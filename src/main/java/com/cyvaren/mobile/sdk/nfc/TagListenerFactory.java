/*
 * Injection factory used when a ChipFileReader is requested; get delegates to createTagListener,
 * which pulls a fresh SecureFileReader on each call.
 */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.chip.ChipFileReader;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies ChipFileReader by passing a SecureFileReader through TagReaderModule.provideTagListener.
 */
public final class TagListenerFactory implements Factory {
  private final TagReaderModule module;

  private final Provider<SecureFileReader> implProvider;

  public TagListenerFactory(TagReaderModule module,
      Provider<SecureFileReader> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TagListenerFactory create(TagReaderModule module,
      Provider<SecureFileReader> implProvider) {
    return new TagListenerFactory(module, implProvider);
  }

  /**
   * Static path for callers that already hold both objects, skipping the provider; a null result
   * from the module raises NullPointerException.
   */
  public static ChipFileReader provideTagListener(TagReaderModule instance,
      SecureFileReader impl) {
    return Objects.requireNonNull(instance.provideTagListener(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return createTagListener();
  }

  /**
   * Queries the provider every time, so whether readers are shared is decided by how
   * SecureFileReader is bound, not by this factory.
   */
  public ChipFileReader createTagListener() {
    return Objects.requireNonNull(module.provideTagListener(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
