/*
 * Supplies an IdDocumentProcessor to Dagger. OnDeviceExtractionModule picks between an
 * IdDocumentProcessorOverride and a default processor. Each get() reads one value from each
 * provider, calls the static provideIdLayout, and throws rather than returning null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdDocumentProcessor;
import com.cyvaren.mobile.sdk.overrides.IdDocumentProcessorOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdLayoutProviderFactory implements Factory<IdDocumentProcessor> {
  private final OnDeviceExtractionModule module;

  private final Provider<IdDocumentProcessorOverride> dependencyProvider;

  /**
   * Source of the default processor, passed to the module as defaultStub.
   */
  private final Provider<IdDocumentProcessor> provider;

  public IdLayoutProviderFactory(OnDeviceExtractionModule module,
      Provider<IdDocumentProcessorOverride> dependencyProvider,
      Provider<IdDocumentProcessor> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public IdDocumentProcessor get() {
    return createIdLayout();
  }

  public IdDocumentProcessor createIdLayout() {
    // The override is read before the default. An exception from either provider stops the call
    // before the module runs.
    return provideIdLayout(module, dependencyProvider.get(), provider.get());
  }

  public static IdLayoutProviderFactory create(OnDeviceExtractionModule module,
      Provider<IdDocumentProcessorOverride> dependencyProvider,
      Provider<IdDocumentProcessor> provider) {
    return new IdLayoutProviderFactory(module, dependencyProvider, provider);
  }

  public static IdDocumentProcessor provideIdLayout(OnDeviceExtractionModule instance,
      IdDocumentProcessorOverride dependency, IdDocumentProcessor defaultStub) {
    // A null processor from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideIdDocumentProcessor(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
