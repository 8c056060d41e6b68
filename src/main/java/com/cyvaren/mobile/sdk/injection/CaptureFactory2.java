/*
 * Wraps CaptureModule.provideCapture in two ways: as a Provider whose get() fetches a CaptureImpl
 * on each call, and as the static provideCapture for callers that already hold one. Both paths
 * throw a NullPointerException when the module returns null, so a Capture handed out here is never
 * null.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.capture.Capture;
import com.cyvaren.mobile.sdk.capture.CaptureImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies Capture by passing CaptureImpl to CaptureModule.provideCapture.
 */
public final class CaptureFactory2 implements Factory<Capture> {
  private final CaptureModule module;

  private final Provider<CaptureImpl> provider;

  public CaptureFactory2(CaptureModule module, Provider<CaptureImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Capture get() {
    // No result is cached, so each get() call runs provideCapture again.
    Capture result = module.provideCapture(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static CaptureFactory2 create(CaptureModule module,
      Provider<CaptureImpl> provider) {
    return new CaptureFactory2(module, provider);
  }

  public static Capture provideCapture(CaptureModule instance, CaptureImpl capture) {
    Capture result = instance.provideCapture(capture);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
