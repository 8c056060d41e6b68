/*
 * Yields the IdHolder interface by running an OnDeviceIdHolder from the injected Provider through
 * OnDeviceModule.provideIdHolder and refusing a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdHolder;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class HolderFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Asked for a holder on every provideValue call; whether callers share one instance is decided
   * by this provider, not here.
   */
  private final Provider<OnDeviceIdHolder> provider;

  public HolderFactory(OnDeviceModule module, Provider<OnDeviceIdHolder> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk._internal.extraction.id.IdHolder provide(OnDeviceModule module, OnDeviceIdHolder holder) {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdHolder result = module.provideIdHolder(holder);
    // A null from the module throws NullPointerException with this message instead of reaching a
    // dependent.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk._internal.extraction.id.IdHolder provideValue() {
    com.cyvaren.mobile.sdk._internal.extraction.id.IdHolder result = module.provideIdHolder(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  /**
   * Same as calling the constructor; no argument checks.
   */
  public static HolderFactory create(OnDeviceModule module, Provider<OnDeviceIdHolder> provider) {
    return new HolderFactory(module, provider);
  }
}
