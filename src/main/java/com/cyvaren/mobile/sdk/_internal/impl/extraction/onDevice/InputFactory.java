/*
 * Wraps a DocumentExtractor into a pipeline stage through the module's
 * provideDocumentExtractorStage. provideStage(), reached through get(), obtains the extractor from
 * its provider on every call, and the static proxy method accepts one directly. Both reject a null
 * stage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extractor.DocumentExtractor;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class InputFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<DocumentExtractor> inputProvider;

  public InputFactory(OnDeviceExtractionModule module, Provider<DocumentExtractor> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // requireNonNull converts a null from the module into a NullPointerException with the message
    // shown, so callers never receive a null stage.
    return Objects.requireNonNull(module.provideDocumentExtractorStage(inputProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InputFactory create(OnDeviceExtractionModule module,
      Provider<DocumentExtractor> inputProvider) {
    return new InputFactory(module, inputProvider);
  }

  public static PipelineStage proxyProvideInputComponent(OnDeviceExtractionModule instance,
      DocumentExtractor input) {
    return Objects.requireNonNull(instance.provideDocumentExtractorStage(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
