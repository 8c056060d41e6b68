/*
 * Adapts an imaging ImageConverter, taken from the injected Provider, into the conversion
 * Converter returned by OnDeviceModule.provideConverter, and rejects null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.imaging.ImageConverter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ConverterFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Typed to the ImageConverter input, not the Converter output; the two are separate types
   * bridged only by the module method.
   */
  private final Provider<com.cyvaren.mobile.sdk.imaging.ImageConverter> provider;

  public ConverterFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.imaging.ImageConverter> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk.conversion.Converter provide(OnDeviceModule module, com.cyvaren.mobile.sdk.imaging.ImageConverter converter) {
    com.cyvaren.mobile.sdk.conversion.Converter result = module.provideConverter(converter);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Fetches a converter from the provider on each call and keeps nothing, so repeated calls repeat
   * the module call.
   */
  public com.cyvaren.mobile.sdk.conversion.Converter provideValue() {
    com.cyvaren.mobile.sdk.conversion.Converter result = module.provideConverter(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Returns Object because Factory is implemented raw; callers cast to Converter.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static ConverterFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.imaging.ImageConverter> provider) {
    return new ConverterFactory(module, provider);
  }
}
