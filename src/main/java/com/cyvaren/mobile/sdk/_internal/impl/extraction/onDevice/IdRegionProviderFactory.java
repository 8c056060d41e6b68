/*
 * Supplies an IdRegion to Dagger. OnDeviceExtractionModule.provideIdRegion chooses between an
 * IdRegionOverride and a default region. Every get() pulls fresh values from both providers and
 * calls the static provideIdRegion, which rejects null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdRegion;
import com.cyvaren.mobile.sdk.overrides.IdRegionOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdRegionProviderFactory implements Factory<IdRegion> {
  private final OnDeviceExtractionModule module;

  private final Provider<IdRegionOverride> dependencyProvider;

  /**
   * Supplies the default IdRegion, passed as defaultStub.
   */
  private final Provider<IdRegion> provider;

  public IdRegionProviderFactory(OnDeviceExtractionModule module,
      Provider<IdRegionOverride> dependencyProvider, Provider<IdRegion> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public IdRegion get() {
    return createIdRegion();
  }

  public IdRegion createIdRegion() {
    // Both providers are read on each call, so no region is cached by this factory.
    return provideIdRegion(module, dependencyProvider.get(), provider.get());
  }

  public static IdRegionProviderFactory create(OnDeviceExtractionModule module,
      Provider<IdRegionOverride> dependencyProvider, Provider<IdRegion> provider) {
    return new IdRegionProviderFactory(module, dependencyProvider, provider);
  }

  public static IdRegion provideIdRegion(OnDeviceExtractionModule instance,
      IdRegionOverride dependency, IdRegion defaultStub) {
    // A null result throws NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideIdRegion(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
