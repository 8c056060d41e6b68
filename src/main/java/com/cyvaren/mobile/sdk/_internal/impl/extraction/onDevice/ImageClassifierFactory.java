/*
 * Supplies an ImageClassifier taken directly from the module's provideImageClassifier, which needs
 * no inputs, so this factory holds only the module and no providers.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.android.abc.image_classification.ImageClassifier;

import dagger.internal.Factory;

import java.util.Objects;

public final class ImageClassifierFactory implements Factory {
  private final OnDeviceExtractionModule module;

  public ImageClassifierFactory(OnDeviceExtractionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideImageClassifier();
  }

  public ImageClassifier provideImageClassifier() {
    // Each call asks the module again and nothing is stored here. A null classifier throws
    // NullPointerException.
    return Objects.requireNonNull(module.provideImageClassifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageClassifierFactory create(OnDeviceExtractionModule module) {
    return new ImageClassifierFactory(module);
  }

  /**
   * Static form for callers that have a module but no factory instance.
   */
  public static ImageClassifier proxyProvideImageClassifier(OnDeviceExtractionModule instance) {
    return Objects.requireNonNull(instance.provideImageClassifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
