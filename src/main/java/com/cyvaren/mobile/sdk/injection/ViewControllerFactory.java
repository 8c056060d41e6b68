/*
 * Supplies a ViewController by passing a ViewControllerImpl from the injected provider to
 * CaptureModule.provideViewController, and throws a NullPointerException when that returns null.
 * provideViewController runs the same call and check on an instance the caller passes in, so it
 * can be used where no Provider is at hand.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.view.ViewControllerImpl;
import com.cyvaren.mobile.sdk._internal.view.ViewController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewControllerFactory implements Factory<ViewController> {
  private final CaptureModule module;

  private final Provider<ViewControllerImpl> provider;

  public ViewControllerFactory(CaptureModule module, Provider<ViewControllerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewController get() {
    ViewController result = module.provideViewController(provider.get());
    if (result == null) {
      // Throwing here means a null from the module is reported at injection time instead of as a
      // later null dereference.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static ViewControllerFactory create(CaptureModule module,
      Provider<ViewControllerImpl> provider) {
    return new ViewControllerFactory(module, provider);
  }

  public static ViewController provideViewController(CaptureModule instance,
      ViewControllerImpl controller) {
    ViewController result = instance.provideViewController(controller);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
