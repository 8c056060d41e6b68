/*
 * Builds a PipelineStage through OnDeviceModule.provideTemplateIdStage from an IdBundle and a
 * TemplateIdStage, each drawn from its own Provider. Unlike the other two-argument stage
 * factories, its first input is an IdBundle, the type BundleFactory produces, rather than an
 * IdExtractor or IdMatcher. A null module result becomes a NullPointerException.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.recognition.TemplateIdStage;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class TemplateIdFactory implements Factory
{
  private final OnDeviceModule module;

  private final Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle> idProvider;

  private final Provider<com.cyvaren.mobile.sdk.recognition.TemplateIdStage> secondProvider;

  /**
   * Stored unchecked; a null module or provider fails only on the first get().
   */
  public TemplateIdFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.TemplateIdStage> secondProvider) { 
    this.module = module;
    this.idProvider = idProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * For callers holding both values; bundle first, stage second, as the module method expects.
   */
  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle bundle, com.cyvaren.mobile.sdk.recognition.TemplateIdStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideTemplateIdStage(bundle, stage);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    // idProvider.get runs before secondProvider.get because Java evaluates arguments left to
    // right; if the bundle lookup throws, no TemplateIdStage is requested.
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideTemplateIdStage(idProvider.get(), secondProvider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  public static TemplateIdFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdBundle> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.TemplateIdStage> secondProvider) {
    return new TemplateIdFactory(module, idProvider, secondProvider);
  }
}
