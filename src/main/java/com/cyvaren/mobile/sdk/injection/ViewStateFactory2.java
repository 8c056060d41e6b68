/*
 * Supplies a ViewState by passing a ViewStateImpl from the injected provider to
 * CaptureModule.provideViewState, and throws a NullPointerException if the result is null. The
 * static provideViewState performs the same call and check for a caller that already has a
 * ViewStateImpl.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.ViewStateImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewStateFactory2 implements Factory<ViewState> {
  private final CaptureModule module;

  private final Provider<ViewStateImpl> provider;

  public ViewStateFactory2(CaptureModule module, Provider<ViewStateImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewState get() {
    // Each call reads the provider and runs the module method again, so no ViewState is kept
    // between calls.
    ViewState result = module.provideViewState(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static ViewStateFactory2 create(CaptureModule module,
      Provider<ViewStateImpl> provider) {
    return new ViewStateFactory2(module, provider);
  }

  public static ViewState provideViewState(CaptureModule instance,
      ViewStateImpl state) {
    ViewState result = instance.provideViewState(state);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
