/*
 * Provides the IdExtractor interface by passing an OnDeviceIdExtractor from the injected Provider
 * through OnDeviceModule.provideIdExtractor, throwing if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;

import com.cyvaren.mobile.sdk.extract.id.OnDeviceIdExtractor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractorFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Source of the concrete extractor; read once per provideValue call, with no caching in this
   * class.
   */
  private final Provider<OnDeviceIdExtractor> provider;

  public ExtractorFactory(OnDeviceModule module, Provider<OnDeviceIdExtractor> provider) { 
    this.module = module;
    this.provider = provider;
  }

  /**
   * Lets a caller that already holds an OnDeviceIdExtractor bypass the Provider while keeping the
   * same null check.
   */
  public static com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor provide(OnDeviceModule module, OnDeviceIdExtractor extractor) {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor result = module.provideIdExtractor(extractor);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor provideValue() {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor result = module.provideIdExtractor(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Factory is implemented raw, so the caller receives Object and must cast to IdExtractor.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static ExtractorFactory create(OnDeviceModule module, Provider<OnDeviceIdExtractor> provider) {
    return new ExtractorFactory(module, provider);
  }
}
