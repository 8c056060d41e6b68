/*
 * Supplies the IdMatcher interface from an OnDeviceIdMatcher drawn from the injected Provider, via
 * OnDeviceModule.provideIdMatcher, and rejects a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Read on each provideValue call; CardIdFactory consumes a provider of the IdMatcher type this
   * factory outputs.
   */
  private final Provider<OnDeviceIdMatcher> provider;

  public IdFactory(OnDeviceModule module, Provider<OnDeviceIdMatcher> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher provide(OnDeviceModule module, OnDeviceIdMatcher matcher) {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher result = module.provideIdMatcher(matcher);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Calls the module anew every time; nothing is cached, so repeated calls repeat both the
   * provider and the module work.
   */
  public com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher provideValue() {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher result = module.provideIdMatcher(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Returns Object because Factory is implemented raw; cast to IdMatcher.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static IdFactory create(OnDeviceModule module, Provider<OnDeviceIdMatcher> provider) {
    return new IdFactory(module, provider);
  }
}
