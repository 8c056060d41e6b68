/*
 * Produces a ServerConfig for the dependency graph by passing the ExtractionOptions from its
 * provider to the module's provideExtractionOptions and rejecting a null return. get delegates to
 * provideServerConfig, and the static proxy accepts an untyped argument that it casts before the
 * same module call.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.ServerConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link ServerConfig} provided by {@link OnDeviceExtractionModule}.
 */
public final class ServerConfigFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<ExtractionOptions> extractionOptionsProvider;

  public ServerConfigFactory(OnDeviceExtractionModule module,
      Provider<ExtractionOptions> extractionOptionsProvider) {
    this.module = module;
    this.extractionOptionsProvider = extractionOptionsProvider;
  }

  @Override
  public Object get() {
    return provideServerConfig();
  }

  /**
   * ExtractionOptions is read from the provider on each call. A null ServerConfig from the module
   * throws NullPointerException.
   */
  public ServerConfig provideServerConfig() {
    return Objects.requireNonNull(module.provideExtractionOptions(extractionOptionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServerConfigFactory create(OnDeviceExtractionModule module,
      Provider<ExtractionOptions> extractionOptionsProvider) {
    return new ServerConfigFactory(module, extractionOptionsProvider);
  }

  // Takes Object so that callers outside the package need not see ExtractionOptions
  public static ServerConfig proxyProvideServerConfig(OnDeviceExtractionModule instance,
      Object extractionOptions) {
    // An argument of any other type throws ClassCastException before the module is called. Casting
    // null succeeds, so a null argument reaches provideExtractionOptions unchanged.
    return Objects.requireNonNull(instance.provideExtractionOptions((ExtractionOptions) extractionOptions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
