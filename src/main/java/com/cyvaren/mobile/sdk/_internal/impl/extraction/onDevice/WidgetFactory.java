/*
 * Turns an ExtractionWidget into a pipeline stage via the module's provideWidgetStage. get() and
 * provideStage() fetch the widget from the provider on every call. The static proxy method accepts
 * a widget directly and applies the same null check.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.widget.ExtractionWidget;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<ExtractionWidget> inputProvider;

  public WidgetFactory(OnDeviceExtractionModule module, Provider<ExtractionWidget> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public Object get() {
    return provideStage();
  }

  public PipelineStage provideStage() {
    // A null stage from the module stops here with NullPointerException and the given message.
    return Objects.requireNonNull(module.provideWidgetStage(inputProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments unchecked, so a null module or provider is only detected when
   * provideStage() runs.
   */
  public static WidgetFactory create(OnDeviceExtractionModule module,
      Provider<ExtractionWidget> inputProvider) {
    return new WidgetFactory(module, inputProvider);
  }

  public static PipelineStage proxyProvideWidgetComponent(OnDeviceExtractionModule instance,
      ExtractionWidget input) {
    return Objects.requireNonNull(instance.provideWidgetStage(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
