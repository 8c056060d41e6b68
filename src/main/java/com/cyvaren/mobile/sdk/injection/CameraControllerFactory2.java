/*
 * Supplies a CameraController by passing a CameraControllerDefault and a CameraControllerVideo,
 * each taken from its own provider, to CaptureModule.provideCameraQ. get() resolves both providers
 * on each call and turns a null from the module into a NullPointerException.
 * provideCameraController does the same with values the caller already has, and create only wraps
 * the constructor.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControllerDefault;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControllerVideo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraControllerFactory2 implements Factory<CameraController> {
  private final CaptureModule module;

  private final Provider<CameraControllerDefault> firstProvider;

  private final Provider<CameraControllerVideo> secondProvider;

  public CameraControllerFactory2(CaptureModule module,
      Provider<CameraControllerDefault> firstProvider,
      Provider<CameraControllerVideo> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CameraController get() {
    // Java evaluates arguments left to right, so firstProvider is always asked before
    // secondProvider, and both are resolved before provideCameraQ runs.
    CameraController result = module.provideCameraQ(firstProvider.get(), secondProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static CameraControllerFactory2 create(CaptureModule module,
      Provider<CameraControllerDefault> firstProvider,
      Provider<CameraControllerVideo> secondProvider) {
    return new CameraControllerFactory2(module, firstProvider, secondProvider);
  }

  public static CameraController provideCameraController(CaptureModule instance,
      CameraControllerDefault controllerDefault, CameraControllerVideo controllerVideo) {
    CameraController result = instance.provideCameraQ(controllerDefault, controllerVideo);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
