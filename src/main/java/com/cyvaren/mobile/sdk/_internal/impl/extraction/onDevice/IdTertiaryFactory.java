/*
 * Supplies the front-side OCR pipeline stage from a FrontOcrFieldParser and a FrontOcrStep, passed
 * to the module's provideFrontOcrStage. It is the front counterpart of IdSecondaryFactory:
 * provideStage() resolves both providers on each call, and the static proxy method takes finished
 * instances.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.FrontOcrFieldParser;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.FrontOcrStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdTertiaryFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<FrontOcrFieldParser> idProvider;

  private final Provider<FrontOcrStep> dataProvider;

  public IdTertiaryFactory(OnDeviceExtractionModule module, Provider<FrontOcrFieldParser> idProvider,
      Provider<FrontOcrStep> dataProvider) {
    this.module = module;
    this.idProvider = idProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // Each call asks both providers again, parser before step, and a null stage from the module
    // ends in NullPointerException.
    return Objects.requireNonNull(module.provideFrontOcrStage(idProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the providers are stored, not invoked, until provideStage()
   * runs.
   */
  public static IdTertiaryFactory create(OnDeviceExtractionModule module,
      Provider<FrontOcrFieldParser> idProvider, Provider<FrontOcrStep> dataProvider) {
    return new IdTertiaryFactory(module, idProvider, dataProvider);
  }

  public static PipelineStage proxyProvideIdTertiaryComponent(OnDeviceExtractionModule instance, FrontOcrFieldParser id,
      FrontOcrStep data) {
    return Objects.requireNonNull(instance.provideFrontOcrStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
