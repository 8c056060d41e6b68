/*
 * Supplies an IOverlayView by passing an OverlaySource from the injected provider to
 * CaptureModule.provideOverlayView, and throws a NullPointerException rather than return null. The
 * static provideOverlayView offers the same call and check to a caller that already has an
 * OverlaySource.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.OverlaySource;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayViewFactory2 implements Factory<IOverlayView> {
  private final CaptureModule module;

  private final Provider<OverlaySource> provider;

  public OverlayViewFactory2(CaptureModule module, Provider<OverlaySource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IOverlayView get() {
    // The OverlaySource is requested from the provider on each get() call, and the module method
    // runs again each time.
    IOverlayView result = module.provideOverlayView(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static OverlayViewFactory2 create(CaptureModule module,
      Provider<OverlaySource> provider) {
    return new OverlayViewFactory2(module, provider);
  }

  public static IOverlayView provideOverlayView(CaptureModule instance,
      OverlaySource overlaySource) {
    IOverlayView result = instance.provideOverlayView(overlaySource);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
