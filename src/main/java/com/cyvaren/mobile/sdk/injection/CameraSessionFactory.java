/*
 * Supplies a CameraOrientation by passing a CameraOrientationImpl from the injected provider to
 * CaptureModule.provideCameraR, and throws a NullPointerException when that returns null.
 * provideCameraSession repeats the call and check for a caller that already has the
 * CameraOrientationImpl, and create only wraps the constructor.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraOrientation;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraOrientationImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSessionFactory implements Factory<CameraOrientation> {
  private final CaptureModule module;

  private final Provider<CameraOrientationImpl> provider;

  public CameraSessionFactory(CaptureModule module,
      Provider<CameraOrientationImpl> provider) {
    // The module and provider are stored without checks, so a null here shows up only as a
    // NullPointerException once get() runs.
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CameraOrientation get() {
    CameraOrientation result = module.provideCameraR(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static CameraSessionFactory create(CaptureModule module,
      Provider<CameraOrientationImpl> provider) {
    return new CameraSessionFactory(module, provider);
  }

  public static CameraOrientation provideCameraSession(CaptureModule instance,
      CameraOrientationImpl orientation) {
    CameraOrientation result = instance.provideCameraR(orientation);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
