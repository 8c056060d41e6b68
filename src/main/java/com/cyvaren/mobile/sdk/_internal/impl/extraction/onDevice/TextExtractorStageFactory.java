/*
 * Wraps a TextExtractor into a pipeline stage through the module's provideTextExtractorStage, in
 * the same pattern as the other extractor stage factories: a provider lookup on each
 * provideStage() call, a static proxy for ready instances, and a null check on the result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extractor.TextExtractor;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TextExtractorStageFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<TextExtractor> inputProvider;

  public TextExtractorStageFactory(OnDeviceExtractionModule module, Provider<TextExtractor> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // Nothing is cached, so each get() call invokes the provider and the module once.
    return Objects.requireNonNull(module.provideTextExtractorStage(inputProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TextExtractorStageFactory create(OnDeviceExtractionModule module,
      Provider<TextExtractor> inputProvider) {
    return new TextExtractorStageFactory(module, inputProvider);
  }

  /**
   * Bypasses the provider and calls the module with the given extractor.
   */
  public static PipelineStage proxyProvideTextExtractorStage(OnDeviceExtractionModule instance,
      TextExtractor input) {
    return Objects.requireNonNull(instance.provideTextExtractorStage(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
