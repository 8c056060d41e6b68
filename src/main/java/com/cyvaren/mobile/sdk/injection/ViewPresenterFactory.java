/*
 * Supplies a ViewPresenter by passing a ViewPresenterImpl from the injected provider to
 * CaptureModule.provideViewPresenter, and throws a NullPointerException rather than hand out null.
 * providePresenter repeats the call and check for a ViewPresenterImpl supplied directly, and
 * create only wraps the constructor.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewPresenterImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPresenterFactory implements Factory<ViewPresenter> {
  private final CaptureModule module;

  /**
   * This provider is read only inside get(), so no ViewPresenterImpl is requested when this
   * factory is built, only when a ViewPresenter is asked for.
   */
  private final Provider<ViewPresenterImpl> provider;

  public ViewPresenterFactory(CaptureModule module, Provider<ViewPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewPresenter get() {
    ViewPresenter result = module.provideViewPresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static ViewPresenterFactory create(CaptureModule module,
      Provider<ViewPresenterImpl> provider) {
    return new ViewPresenterFactory(module, provider);
  }

  public static ViewPresenter providePresenter(CaptureModule instance,
      ViewPresenterImpl presenter) {
    ViewPresenter result = instance.provideViewPresenter(presenter);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
