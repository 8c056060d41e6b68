/*
 * Produces Settings for the dependency graph by passing the SettingsStorage from its provider to
 * the module's provideAustriaTitleFullNameStage and rejecting a null return. get delegates to
 * provideSettings. The static proxy repeats the same module call with caller-supplied arguments,
 * so both paths share the null check and its message.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.config.Settings;
import com.cyvaren.mobile.sdk.storage.SettingsStorage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link Settings} provided by {@link OnDeviceExtractionModule}.
 */
public final class SettingsFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<SettingsStorage> settingsStorageProvider;

  public SettingsFactory(OnDeviceExtractionModule module,
      Provider<SettingsStorage> settingsStorageProvider) {
    this.module = module;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public Object get() {
    return provideSettings();
  }

  /**
   * SettingsStorage is requested from the provider every time this runs. A null Settings from the
   * module ends in NullPointerException with the fixed message.
   */
  public Settings provideSettings() {
    return Objects.requireNonNull(module.provideAustriaTitleFullNameStage(settingsStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory create(OnDeviceExtractionModule module,
      Provider<SettingsStorage> settingsStorageProvider) {
    return new SettingsFactory(module, settingsStorageProvider);
  }

  /**
   * Static variant that takes the module and storage directly instead of the stored provider.
   */
  public static Settings proxyProvideSettings(OnDeviceExtractionModule instance,
      SettingsStorage settingsStorage) {
    return Objects.requireNonNull(instance.provideAustriaTitleFullNameStage(settingsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
