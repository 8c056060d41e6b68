/*
 * Supplies CameraParameters by handing a CameraParametersImpl from the injected provider to
 * CaptureModule.provideCameraV. get() and the static providePreview both reject a null result with
 * a NullPointerException. They differ only in whether the argument comes from a Provider or from
 * the caller.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraParameters;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraParametersImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPreviewFactory implements Factory<CameraParameters> {
  private final CaptureModule module;

  /**
   * This provider is asked once per get() call, so any sharing or scoping of the
   * CameraParametersImpl is decided by the provider, not by this class.
   */
  private final Provider<CameraParametersImpl> provider;

  public CameraPreviewFactory(CaptureModule module, Provider<CameraParametersImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CameraParameters get() {
    CameraParameters result = module.provideCameraV(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static CameraPreviewFactory create(CaptureModule module,
      Provider<CameraParametersImpl> provider) {
    return new CameraPreviewFactory(module, provider);
  }

  public static CameraParameters providePreview(CaptureModule instance,
      CameraParametersImpl parameters) {
    CameraParameters result = instance.provideCameraV(parameters);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
