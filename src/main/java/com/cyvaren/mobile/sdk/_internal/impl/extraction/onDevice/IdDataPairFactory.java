/*
 * Supplies the barcode-merge pipeline stage by passing a MergedFieldParser and a BarcodeMergeStep
 * to the module's provideMergeBarcodeStage. provideStage(), reached through get(), pulls both from
 * their providers in that order on every call, so nothing is cached here.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.MergedFieldParser;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.BarcodeMergeStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdDataPairFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<MergedFieldParser> idProvider;

  private final Provider<BarcodeMergeStep> dataProvider;

  public IdDataPairFactory(OnDeviceExtractionModule module, Provider<MergedFieldParser> idProvider,
      Provider<BarcodeMergeStep> dataProvider) {
    this.module = module;
    this.idProvider = idProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // Objects.requireNonNull turns a null stage into an immediate NullPointerException instead of
    // letting it enter the pipeline.
    return Objects.requireNonNull(module.provideMergeBarcodeStage(idProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IdDataPairFactory create(OnDeviceExtractionModule module,
      Provider<MergedFieldParser> idProvider, Provider<BarcodeMergeStep> dataProvider) {
    return new IdDataPairFactory(module, idProvider, dataProvider);
  }

  /**
   * Makes the same module call for callers that hold ready instances; the providers held by a
   * factory are not involved.
   */
  public static PipelineStage proxyProvideIdDataPairComponent(OnDeviceExtractionModule instance, MergedFieldParser id,
      BarcodeMergeStep data) {
    return Objects.requireNonNull(instance.provideMergeBarcodeStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
