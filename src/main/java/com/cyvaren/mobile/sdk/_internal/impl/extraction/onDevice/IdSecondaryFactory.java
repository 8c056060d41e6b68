/*
 * Supplies the back-side OCR pipeline stage by combining a BackOcrFieldParser with a BackOcrStep
 * in the module's provideBackOcrStage. get() and provideStage() draw both from providers on every
 * call. The static proxy method makes the same call for instances the caller already holds.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.BackOcrFieldParser;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.step.BackOcrStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdSecondaryFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<BackOcrFieldParser> idProvider;

  private final Provider<BackOcrStep> dataProvider;

  public IdSecondaryFactory(OnDeviceExtractionModule module, Provider<BackOcrFieldParser> idProvider,
      Provider<BackOcrStep> dataProvider) {
    this.module = module;
    this.idProvider = idProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // Fetches the parser first, then the step. If the module returns null, Objects.requireNonNull
    // throws with the given message instead of returning it.
    return Objects.requireNonNull(module.provideBackOcrStage(idProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IdSecondaryFactory create(OnDeviceExtractionModule module,
      Provider<BackOcrFieldParser> idProvider, Provider<BackOcrStep> dataProvider) {
    return new IdSecondaryFactory(module, idProvider, dataProvider);
  }

  /**
   * Never touches a factory's providers, so it can be used without constructing one.
   */
  public static PipelineStage proxyProvideIdSecondaryComponent(OnDeviceExtractionModule instance,
      BackOcrFieldParser id, BackOcrStep data) {
    return Objects.requireNonNull(instance.provideBackOcrStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
