/*
 * Yields the IdBundle that OnDeviceModule.provideIdBundle builds from an OnDeviceIdBundle drawn
 * from the injected Provider, failing fast if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class BundleFactory implements Factory
{
  private final OnDeviceModule module;

  private final Provider<OnDeviceIdBundle> provider;

  /**
   * Both arguments are stored unchecked, so a null module or provider shows up only as a
   * NullPointerException on the first get().
   */
  public BundleFactory(OnDeviceModule module, Provider<OnDeviceIdBundle> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle provide(OnDeviceModule module, OnDeviceIdBundle bundle) {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle result = module.provideIdBundle(bundle);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle provideValue() {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle result = module.provideIdBundle(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Factory is implemented raw, so get hands back Object and a caller must cast it to IdBundle.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static BundleFactory create(OnDeviceModule module, Provider<OnDeviceIdBundle> provider) {
    return new BundleFactory(module, provider);
  }
}
