/*
 * Wraps an IdExtractor into a pipeline stage via the module's provideIdExtractorStage.
 * provideStage() asks the provider for the extractor on each call and rejects a null stage. The
 * static proxy method does the same with an extractor the caller already has.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdExtractorStageFactory implements Factory {
  private final OnDeviceExtractionModule module;

  /**
   * The fully qualified IdExtractor type names the same class as the import above.
   */
  private final Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> inputProvider;

  public IdExtractorStageFactory(OnDeviceExtractionModule module,
      Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // The result is returned unchanged to get(), which exposes it as Object through the raw
    // Factory interface.
    return Objects.requireNonNull(module.provideIdExtractorStage(inputProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IdExtractorStageFactory create(OnDeviceExtractionModule module,
      Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> inputProvider) {
    return new IdExtractorStageFactory(module, inputProvider);
  }

  public static PipelineStage proxyProvideIdExtractorStage(OnDeviceExtractionModule instance,
      com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor input) {
    return Objects.requireNonNull(instance.provideIdExtractorStage(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
