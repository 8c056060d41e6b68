/*
 * Builds a PipelineStage via OnDeviceModule.provideProfileIdStage from an IdExtractor and a
 * ProfileIdStage, each read from its own Provider. The module's result is checked for null before
 * it is returned.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.recognition.ProfileIdStage;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ProfileIdFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Supplies the IdExtractor argument; CompositeIdFactory takes a provider of the same type, so
   * both stages are built over an extractor of that kind.
   */
  private final Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> idProvider;

  private final Provider<com.cyvaren.mobile.sdk.recognition.ProfileIdStage> secondProvider;

  public ProfileIdFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.ProfileIdStage> secondProvider) { 
    this.module = module;
    this.idProvider = idProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Direct path for callers holding both values; extractor first, stage second, in the module
   * method's order.
   */
  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor extractor, com.cyvaren.mobile.sdk.recognition.ProfileIdStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideProfileIdStage(extractor, stage);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    // Left-to-right evaluation means idProvider.get runs before secondProvider.get; an exception
    // from the first leaves the ProfileIdStage unrequested.
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideProfileIdStage(idProvider.get(), secondProvider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  public static ProfileIdFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.ProfileIdStage> secondProvider) {
    return new ProfileIdFactory(module, idProvider, secondProvider);
  }
}
