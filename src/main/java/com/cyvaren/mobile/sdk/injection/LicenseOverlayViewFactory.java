/*
 * Supplies an ILicenseOverlayView by passing a LicenseOverlayView from the injected provider to
 * CaptureModule.provideLicenseOverlayView. get() fetches that view on each call, while
 * proxyProvideLicenseOverlayView takes it from the caller. Both turn a null from the module into a
 * NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.kmc.kui.uicontrols.captureanimations.ILicenseOverlayView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.LicenseOverlayView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseOverlayViewFactory implements Factory<ILicenseOverlayView> {
  private final CaptureModule module;

  /**
   * This provider is resolved inside get(), not in the constructor, so no LicenseOverlayView is
   * requested until an ILicenseOverlayView is needed.
   */
  private final Provider<LicenseOverlayView> provider;

  public LicenseOverlayViewFactory(CaptureModule module, Provider<LicenseOverlayView> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ILicenseOverlayView get() {
    ILicenseOverlayView result = module.provideLicenseOverlayView(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static LicenseOverlayViewFactory create(CaptureModule module,
      Provider<LicenseOverlayView> provider) {
    return new LicenseOverlayViewFactory(module, provider);
  }

  public static ILicenseOverlayView proxyProvideLicenseOverlayView(CaptureModule instance,
      LicenseOverlayView view) {
    // This does the same check as get(), so callers of the static path also never receive null.
    ILicenseOverlayView result = instance.provideLicenseOverlayView(view);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
