/*
 * Supplies a CaptureListener by passing a CaptureListenerImpl from the injected provider to
 * CaptureModule.provideCaptureG, and throws a NullPointerException instead of returning null. The
 * static provideCaptureSession runs the same call and check on a listener the caller supplies,
 * bypassing the Provider.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.capture.CaptureListener;
import com.cyvaren.mobile.sdk.capture.CaptureListenerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureSessionFactory implements Factory<CaptureListener> {
  private final CaptureModule module;

  private final Provider<CaptureListenerImpl> provider;

  public CaptureSessionFactory(CaptureModule module, Provider<CaptureListenerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CaptureListener get() {
    // The provider is asked on every call, so whether repeated get() calls share one
    // CaptureListenerImpl depends on that provider.
    CaptureListener result = module.provideCaptureG(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static CaptureSessionFactory create(CaptureModule module,
      Provider<CaptureListenerImpl> provider) {
    return new CaptureSessionFactory(module, provider);
  }

  public static CaptureListener provideCaptureSession(CaptureModule instance,
      CaptureListenerImpl listener) {
    CaptureListener result = instance.provideCaptureG(listener);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
