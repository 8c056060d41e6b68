/*
 * Supplies an ExtractionEngine to Dagger. OnDeviceExtractionModule picks between an
 * ExtractionEngineOverride and a default engine. Each get() reads both providers once, hands the
 * values to the static provideExtractionEngine, and fails on a null result rather than returning
 * it.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.ExtractionEngine;
import com.cyvaren.mobile.sdk.overrides.ExtractionEngineOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionEngineProviderFactory implements Factory<ExtractionEngine> {
  private final OnDeviceExtractionModule module;

  private final Provider<ExtractionEngineOverride> dependencyProvider;

  /**
   * Source of the default engine, passed to the module as defaultStub.
   */
  private final Provider<ExtractionEngine> provider;

  public ExtractionEngineProviderFactory(OnDeviceExtractionModule module,
      Provider<ExtractionEngineOverride> dependencyProvider, Provider<ExtractionEngine> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public ExtractionEngine get() {
    return createExtractionEngine();
  }

  public ExtractionEngine createExtractionEngine() {
    // The override provider is read before the default provider. If either get() throws, the
    // module is never called.
    return provideExtractionEngine(module, dependencyProvider.get(), provider.get());
  }

  public static ExtractionEngineProviderFactory create(OnDeviceExtractionModule module,
      Provider<ExtractionEngineOverride> dependencyProvider, Provider<ExtractionEngine> provider) {
    return new ExtractionEngineProviderFactory(module, dependencyProvider, provider);
  }

  public static ExtractionEngine provideExtractionEngine(OnDeviceExtractionModule instance,
      ExtractionEngineOverride dependency, ExtractionEngine defaultStub) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideExtractionEngine(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
