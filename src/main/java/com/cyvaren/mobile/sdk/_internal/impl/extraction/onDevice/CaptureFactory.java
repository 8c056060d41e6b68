/*
 * Builds the capture-analysis pipeline stage from four dependencies: a capture controller, an
 * analysis step, a quality step and an image processor. get() and provideStage() fetch each one
 * from its provider and hand all four to the module. The static proxy method takes instances that
 * are already built. Both paths throw if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk.engine.ImageProcessor;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.CaptureAnalysisStep;
import com.cyvaren.mobile.sdk.step.CaptureQualityStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CaptureFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<CaptureController> captureProvider;

  private final Provider<CaptureAnalysisStep> secondaryProvider;

  private final Provider<CaptureQualityStep> tertiaryProvider;

  private final Provider<ImageProcessor> fourthProvider;

  public CaptureFactory(OnDeviceExtractionModule module, Provider<CaptureController> captureProvider,
      Provider<CaptureAnalysisStep> secondaryProvider, Provider<CaptureQualityStep> tertiaryProvider,
      Provider<ImageProcessor> fourthProvider) {
    this.module = module;
    this.captureProvider = captureProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // Java evaluates arguments left to right, so the providers are asked in the order capture,
    // analysis, quality, processor. If one of them throws, the later ones are never called and the
    // module is not reached.
    return Objects.requireNonNull(module.provideCaptureAnalysisStage(captureProvider.get(), secondaryProvider.get(), tertiaryProvider.get(), fourthProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CaptureFactory create(OnDeviceExtractionModule module,
      Provider<CaptureController> captureProvider, Provider<CaptureAnalysisStep> secondaryProvider,
      Provider<CaptureQualityStep> tertiaryProvider, Provider<ImageProcessor> fourthProvider) {
    return new CaptureFactory(module, captureProvider, secondaryProvider, tertiaryProvider, fourthProvider);
  }

  /**
   * Forwards the caller's instances to provideCaptureAnalysisStage, the same module method that
   * provideStage() uses, without consulting any provider.
   */
  public static PipelineStage proxyProvideCaptureComponent(OnDeviceExtractionModule instance,
      CaptureController capture, CaptureAnalysisStep secondary, CaptureQualityStep tertiary, ImageProcessor fourth) {
    return Objects.requireNonNull(instance.provideCaptureAnalysisStage(capture, secondary, tertiary, fourth), "Cannot return null from a non-@Nullable @Provides method");
  }
}
