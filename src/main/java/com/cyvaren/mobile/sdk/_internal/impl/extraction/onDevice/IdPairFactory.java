/*
 * Supplies the front-side barcode pipeline stage from a BarcodeFieldParser and a FrontBarcodeStep,
 * both handed to the module's provideFrontBarcodeStage. It mirrors IdDataFactory, which uses the
 * same parser type with the back-side step. provideStage() fetches both through providers, and the
 * static proxy method accepts them directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeFieldParser;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.FrontBarcodeStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdPairFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<BarcodeFieldParser> idProvider;

  private final Provider<FrontBarcodeStep> dataProvider;

  public IdPairFactory(OnDeviceExtractionModule module, Provider<BarcodeFieldParser> idProvider,
      Provider<FrontBarcodeStep> dataProvider) {
    this.module = module;
    this.idProvider = idProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // Java's left-to-right argument order fetches the parser before the step. A null result from
    // the module throws NullPointerException.
    return Objects.requireNonNull(module.provideFrontBarcodeStage(idProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory without validating its arguments, so a null module fails only once
   * provideStage() is called.
   */
  public static IdPairFactory create(OnDeviceExtractionModule module, Provider<BarcodeFieldParser> idProvider,
      Provider<FrontBarcodeStep> dataProvider) {
    return new IdPairFactory(module, idProvider, dataProvider);
  }

  public static PipelineStage proxyProvideIdPairComponent(OnDeviceExtractionModule instance, BarcodeFieldParser id,
      FrontBarcodeStep data) {
    return Objects.requireNonNull(instance.provideFrontBarcodeStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
