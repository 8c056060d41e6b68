/*
 * Supplies an ImageProcessor to Dagger. OnDeviceExtractionModule receives an
 * ImageProcessorOverride and a default of type ImageProcessing, not ImageProcessor, and returns
 * the processor to use. Each get() reads both providers once and rejects a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.ImageProcessor;
import com.cyvaren.mobile.sdk.imaging.ImageProcessing;
import com.cyvaren.mobile.sdk.overrides.ImageProcessorOverride;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ImageProcessorProviderFactory implements Factory<ImageProcessor> {
  private final OnDeviceExtractionModule module;

  private final Provider<ImageProcessorOverride> dependencyProvider;

  /**
   * This provider yields ImageProcessing rather than ImageProcessor. The module's
   * provideImageProcessor is what produces the ImageProcessor from it.
   */
  private final Provider<ImageProcessing> provider;

  public ImageProcessorProviderFactory(OnDeviceExtractionModule module,
      Provider<ImageProcessorOverride> dependencyProvider, Provider<ImageProcessing> provider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.provider = provider;
  }

  @Override
  public ImageProcessor get() {
    return createImageProcessor();
  }

  public ImageProcessor createImageProcessor() {
    // The override is read before the ImageProcessing default. A failure in either provider means
    // the module is not called.
    return provideImageProcessor(module, dependencyProvider.get(), provider.get());
  }

  public static ImageProcessorProviderFactory create(OnDeviceExtractionModule module,
      Provider<ImageProcessorOverride> dependencyProvider, Provider<ImageProcessing> provider) {
    return new ImageProcessorProviderFactory(module, dependencyProvider, provider);
  }

  public static ImageProcessor provideImageProcessor(OnDeviceExtractionModule instance,
      ImageProcessorOverride dependency, ImageProcessing defaultStub) {
    // A null processor from the module throws NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideImageProcessor(dependency, defaultStub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
