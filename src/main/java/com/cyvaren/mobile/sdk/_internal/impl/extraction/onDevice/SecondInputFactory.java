/*
 * Wraps a FieldExtractor into a pipeline stage via the module's provideFieldExtractorStage.
 * provideStage() fetches the extractor from its provider on each call, and the static proxy method
 * takes one directly. Both fail with NullPointerException if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extractor.FieldExtractor;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class SecondInputFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<FieldExtractor> inputProvider;

  /**
   * The constructor only stores its arguments, so a null module or provider is not caught until
   * provideStage() dereferences it.
   */
  public SecondInputFactory(OnDeviceExtractionModule module, Provider<FieldExtractor> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    return Objects.requireNonNull(module.provideFieldExtractorStage(inputProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondInputFactory create(OnDeviceExtractionModule module,
      Provider<FieldExtractor> inputProvider) {
    return new SecondInputFactory(module, inputProvider);
  }

  public static PipelineStage proxyProvideSecondInputComponent(OnDeviceExtractionModule instance,
      FieldExtractor input) {
    return Objects.requireNonNull(instance.provideFieldExtractorStage(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
