/*
 * Supplies Settings by passing a SettingsSource from the injected provider to
 * CaptureModule.provideSettings, and throws a NullPointerException if that returns null. The
 * static provideSettings does the same for a SettingsSource the caller already holds.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk.config.Settings;
import com.cyvaren.mobile.sdk.preferences.SettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<Settings> {
  private final CaptureModule module;

  private final Provider<SettingsSource> provider;

  public SettingsFactory(CaptureModule module, Provider<SettingsSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Settings get() {
    // Nothing is cached, so each get() call reads the provider and calls provideSettings again.
    Settings result = module.provideSettings(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static SettingsFactory create(CaptureModule module,
      Provider<SettingsSource> provider) {
    return new SettingsFactory(module, provider);
  }

  public static Settings provideSettings(CaptureModule instance, SettingsSource source) {
    // This bypasses the Provider but keeps the same null check as get().
    Settings result = instance.provideSettings(source);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
