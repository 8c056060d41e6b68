/*
 * Supplies the capture pipeline stage by feeding a CaptureStep from its provider into the module's
 * provideCaptureStage, and fails at once if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.capture.CaptureStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DataFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<CaptureStep> dataProvider;

  public DataFactory(OnDeviceExtractionModule module, Provider<CaptureStep> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // get() returns this value typed as Object, because the raw Factory interface is used.
    return Objects.requireNonNull(module.provideCaptureStage(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataFactory create(OnDeviceExtractionModule module,
      Provider<CaptureStep> dataProvider) {
    return new DataFactory(module, dataProvider);
  }

  /**
   * Path for callers that already hold a CaptureStep: no provider is consulted, but the same null
   * check applies.
   */
  public static PipelineStage proxyProvideDataComponent(OnDeviceExtractionModule instance, CaptureStep data) {
    return Objects.requireNonNull(instance.provideCaptureStage(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
