/*
 * Supplies an IIdExtractor to Dagger. OnDeviceExtractionModule chooses between an
 * IdExtractorOverride and a default extractor. Each get() reads both providers once, calls the
 * static provideIdExtractor, and fails with NullPointerException if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.overrides.IdExtractorOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdExtractorProviderFactory implements Factory<IIdExtractor> {
  private final OnDeviceExtractionModule module;

  private final Provider<IdExtractorOverride> dependencyProvider;

  /**
   * Source of the default IIdExtractor, passed to the module as defaultStub.
   */
  private final Provider<IIdExtractor> provider;

  public IdExtractorProviderFactory(OnDeviceExtractionModule module,
      Provider<IdExtractorOverride> dependencyProvider, Provider<IIdExtractor> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public IIdExtractor get() {
    return createIdExtractor();
  }

  public IIdExtractor createIdExtractor() {
    // The override provider is read first, then the default provider.
    return provideIdExtractor(module, dependencyProvider.get(), provider.get());
  }

  public static IdExtractorProviderFactory create(OnDeviceExtractionModule module,
      Provider<IdExtractorOverride> dependencyProvider, Provider<IIdExtractor> provider) {
    return new IdExtractorProviderFactory(module, dependencyProvider, provider);
  }

  public static IIdExtractor provideIdExtractor(OnDeviceExtractionModule instance,
      IdExtractorOverride dependency, IIdExtractor defaultStub) {
    // The non-null check turns a null module result into an immediate NullPointerException with
    // this message.
    return Objects.requireNonNull(instance.provideIdExtractor(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
