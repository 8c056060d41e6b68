/*
 * Supplies the capture-check pipeline stage for a Dagger graph. get() delegates to provideStage(),
 * which takes a CaptureCheckStep from the provider, passes it to the module and rejects a null
 * result. The static create and proxy methods give the same wiring without a constructor call or
 * without the provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.CaptureCheckStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CaptureCheckStageFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<CaptureCheckStep> dataProvider;

  public CaptureCheckStageFactory(OnDeviceExtractionModule module, Provider<CaptureCheckStep> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // The provider is queried on every call, so this class caches nothing. A null from the module
    // throws NullPointerException with the given message.
    return Objects.requireNonNull(module.provideCaptureCheckStage(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CaptureCheckStageFactory create(OnDeviceExtractionModule module,
      Provider<CaptureCheckStep> dataProvider) {
    return new CaptureCheckStageFactory(module, dataProvider);
  }

  public static PipelineStage proxyProvideCaptureCheckStage(OnDeviceExtractionModule instance,
      CaptureCheckStep data) {
    return Objects.requireNonNull(instance.provideCaptureCheckStage(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
