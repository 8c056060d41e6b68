/*
 * Supplies the back-side barcode pipeline stage by combining a BarcodeFieldParser and a
 * BackBarcodeStep through the module's provideBackBarcodeStage. provideStage() fetches both
 * dependencies from their providers each time it runs, parser first. The static proxy method
 * accepts them directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeFieldParser;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.BackBarcodeStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdDataFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<BarcodeFieldParser> idProvider;

  private final Provider<BackBarcodeStep> dataProvider;

  public IdDataFactory(OnDeviceExtractionModule module, Provider<BarcodeFieldParser> idProvider,
      Provider<BackBarcodeStep> dataProvider) {
    this.module = module;
    this.idProvider = idProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // If the parser provider throws, the step provider is never called. A null stage from the
    // module raises NullPointerException with the given message.
    return Objects.requireNonNull(module.provideBackBarcodeStage(idProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor and performs no checks, so null arguments only surface when
   * provideStage() runs.
   */
  public static IdDataFactory create(OnDeviceExtractionModule module, Provider<BarcodeFieldParser> idProvider,
      Provider<BackBarcodeStep> dataProvider) {
    return new IdDataFactory(module, idProvider, dataProvider);
  }

  public static PipelineStage proxyProvideIdDataComponent(OnDeviceExtractionModule instance, BarcodeFieldParser id,
      BackBarcodeStep data) {
    return Objects.requireNonNull(instance.provideBackBarcodeStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
