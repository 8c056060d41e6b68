/*
 * Creates a PipelineStage through OnDeviceModule.provideCompositeIdStage from an IdExtractor and a
 * CompositeIdStage, each drawn from its own Provider. A null return from the module is turned into
 * a NullPointerException before it can reach a dependent.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.recognition.CompositeIdStage;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CompositeIdFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Yields the IdExtractor interface; ProfileIdFactory takes a provider of the same type for its
   * own stage.
   */
  private final Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> idProvider;

  private final Provider<com.cyvaren.mobile.sdk.recognition.CompositeIdStage> secondProvider;

  public CompositeIdFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.CompositeIdStage> secondProvider) { 
    this.module = module;
    this.idProvider = idProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * For callers that already hold both objects; extractor goes first and stage second, matching
   * the module method.
   */
  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor extractor, com.cyvaren.mobile.sdk.recognition.CompositeIdStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideCompositeIdStage(extractor, stage);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    // Arguments are evaluated left to right: idProvider.get runs first, and if it throws,
    // secondProvider is never asked for a CompositeIdStage.
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideCompositeIdStage(idProvider.get(), secondProvider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  public static CompositeIdFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.CompositeIdStage> secondProvider) {
    return new CompositeIdFactory(module, idProvider, secondProvider);
  }
}
