/*
 * Supplies a CameraDevice2 by taking a CaptureModule.CameraSizeProvider from the injected provider
 * and passing it to CaptureModule.provideCameraN, throwing a NullPointerException if that returns
 * null. provideCameraDevice performs the same call and check without a Provider, for a caller that
 * holds the CameraSizeProvider itself.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraDeviceFactory implements Factory<CameraDevice2> {
  private final CaptureModule module;

  private final Provider<CaptureModule.CameraSizeProvider> provider;

  public CameraDeviceFactory(CaptureModule module,
      Provider<CaptureModule.CameraSizeProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CameraDevice2 get() {
    CameraDevice2 result = module.provideCameraN(provider.get());
    // A null from the module fails here, when the object is requested, rather than later in
    // whatever code receives the CameraDevice2.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static CameraDeviceFactory create(CaptureModule module,
      Provider<CaptureModule.CameraSizeProvider> provider) {
    return new CameraDeviceFactory(module, provider);
  }

  public static CameraDevice2 provideCameraDevice(CaptureModule instance,
      CaptureModule.CameraSizeProvider provider) {
    CameraDevice2 result = instance.provideCameraN(provider);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
