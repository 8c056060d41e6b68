/*
 * Wraps an imaging ImageStage, fetched from the injected Provider, into the PipelineStage returned
 * by OnDeviceModule.provideImageStage, and rejects null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import com.cyvaren.mobile.sdk.imaging.ImageStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ImageFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Holds the ImageStage input; the factory itself exposes only the PipelineStage the module
   * returns.
   */
  private final Provider<com.cyvaren.mobile.sdk.imaging.ImageStage> provider;

  public ImageFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.imaging.ImageStage> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk.imaging.ImageStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideImageStage(stage);
    // A null stage from the module throws NullPointerException with this message.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideImageStage(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Factory is implemented raw, so get returns Object; several factories here also produce
   * PipelineStage, so the caller must know which one it holds.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static ImageFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.imaging.ImageStage> provider) {
    return new ImageFactory(module, provider);
  }
}
