/*
 * Supplies a ScanView by passing a ScanViewSource from the injected provider to
 * CaptureModule.provideViewJ, and rejects a null result with a NullPointerException.
 * proxyProvideScanView applies the same call and check to a ScanViewSource the caller supplies,
 * and create only wraps the constructor.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ScanViewSource;
import com.cyvaren.mobile.sdk._internal.view.ScanView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewFactory implements Factory<ScanView> {
  private final CaptureModule module;

  private final Provider<ScanViewSource> provider;

  /**
   * The constructor only stores references and checks neither argument, so a null module or
   * provider fails later, on the first get() call.
   */
  public ScanViewFactory(CaptureModule module, Provider<ScanViewSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ScanView get() {
    ScanView result = module.provideViewJ(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static ScanViewFactory create(CaptureModule module,
      Provider<ScanViewSource> provider) {
    return new ScanViewFactory(module, provider);
  }

  public static ScanView proxyProvideScanView(CaptureModule instance, ScanViewSource scanViewSource) {
    ScanView result = instance.provideViewJ(scanViewSource);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
