/*
 * Exposes an OnDeviceDetector, obtained from the injected Provider, as the engine Detector that
 * OnDeviceModule.provideDetector returns, with a null check on the result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.Detector;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DetectorFactory implements Factory
{
  private final OnDeviceModule module;

  private final Provider<OnDeviceDetector> provider;

  /**
   * Stores both references unchecked; a null module or provider fails only on the first get().
   */
  public DetectorFactory(OnDeviceModule module, Provider<OnDeviceDetector> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk.engine.Detector provide(OnDeviceModule module, OnDeviceDetector detector) {
    com.cyvaren.mobile.sdk.engine.Detector result = module.provideDetector(detector);
    // A null Detector from the module ends here as a NullPointerException with this message.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.engine.Detector provideValue() {
    com.cyvaren.mobile.sdk.engine.Detector result = module.provideDetector(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  /**
   * Static wrapper over the constructor; it adds no validation.
   */
  public static DetectorFactory create(OnDeviceModule module, Provider<OnDeviceDetector> provider) {
    return new DetectorFactory(module, provider);
  }
}
