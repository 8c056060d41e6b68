/*
 * Supplies an ExtractionAdapter that the module builds from an InputSource. get() delegates to
 * provideExtractionAdapter(), which reads the source from its provider each time, and the static
 * proxy method takes a source directly. The result is an adapter, not a PipelineStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.adapter.ExtractionAdapter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SdkComponentFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<com.cyvaren.mobile.sdk.input.InputSource> sourceProvider;

  public SdkComponentFactory(OnDeviceExtractionModule module,
      Provider<com.cyvaren.mobile.sdk.input.InputSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return provideExtractionAdapter();
  }

  public ExtractionAdapter provideExtractionAdapter() {
    // A null adapter from the module raises NullPointerException instead of being returned.
    return Objects.requireNonNull(module.provideAtalabarAdapter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SdkComponentFactory create(OnDeviceExtractionModule module,
      Provider<com.cyvaren.mobile.sdk.input.InputSource> sourceProvider) {
    return new SdkComponentFactory(module, sourceProvider);
  }

  public static ExtractionAdapter proxyProvideSdkComponent(OnDeviceExtractionModule instance,
      com.cyvaren.mobile.sdk.input.InputSource source) {
    return Objects.requireNonNull(instance.provideAtalabarAdapter(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
