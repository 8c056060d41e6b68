/*
 * Produces a Config for the dependency graph by passing the ConfigResources from its provider to
 * the module's provideBackQuickAdjustClassificationStage and refusing a null return. get,
 * provideConfig and the static proxy all end in that same module call; they differ only in whether
 * the argument comes from the stored provider or from the caller.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.config.Config;
import com.cyvaren.mobile.sdk.resources.ConfigResources;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link Config} provided by {@link OnDeviceExtractionModule}.
 */
public final class ConfigFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<ConfigResources> configResourcesProvider;

  public ConfigFactory(OnDeviceExtractionModule module,
      Provider<ConfigResources> configResourcesProvider) {
    this.module = module;
    this.configResourcesProvider = configResourcesProvider;
  }

  @Override
  public Object get() {
    return provideConfig();
  }

  /**
   * The provider is queried on every call, so whether callers share one Config depends on the
   * provider and the module, not on this class. A null result throws NullPointerException.
   */
  public Config provideConfig() {
    return Objects.requireNonNull(module.provideBackQuickAdjustClassificationStage(configResourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigFactory create(OnDeviceExtractionModule module,
      Provider<ConfigResources> configResourcesProvider) {
    return new ConfigFactory(module, configResourcesProvider);
  }

  /**
   * Static form for callers that already hold the module and the ConfigResources, so no factory
   * object has to be built.
   */
  public static Config proxyProvideConfig(OnDeviceExtractionModule instance,
      ConfigResources configResources) {
    return Objects.requireNonNull(instance.provideBackQuickAdjustClassificationStage(configResources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
