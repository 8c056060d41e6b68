/*
 * Adapts a PassportDetector from its provider to the IPassportDetector interface by passing it
 * through the module's getIPassportDetector method, so code that asks for the interface gets
 * whatever the module returns for the concrete detector.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.kmc.ken.engines.IPassportDetector;
import com.cyvaren.kmc.ken.engines.PassportDetector;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIPassportDetectorFactory implements Factory<IPassportDetector> {
  private final PassportCaptureModule module;

  private final Provider<PassportDetector> detectorProvider;

  public PassportCaptureModule_GetIPassportDetectorFactory(PassportCaptureModule module,
      Provider<PassportDetector> detectorProvider) {
    this.module = module;
    this.detectorProvider = detectorProvider;
  }

  @Override
  public IPassportDetector get() {
    // The detector provider is queried on every call, and a null result from the module throws
    // NullPointerException instead of being injected.
    return Objects.requireNonNull(
        module.getIPassportDetector(detectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetIPassportDetectorFactory create(PassportCaptureModule module,
      Provider<PassportDetector> detectorProvider) {
    return new PassportCaptureModule_GetIPassportDetectorFactory(module, detectorProvider);
  }

  /**
   * Same mapping for a detector the caller already holds, with no provider lookup.
   */
  public static IPassportDetector proxyGetIPassportDetector(PassportCaptureModule module, PassportDetector detector) {
    return Objects.requireNonNull(
        module.getIPassportDetector(detector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
