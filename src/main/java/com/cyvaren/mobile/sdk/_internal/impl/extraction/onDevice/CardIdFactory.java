/*
 * Builds a PipelineStage through OnDeviceModule.provideCardIdStage from an IdMatcher and a
 * CardIdStage, each fetched from its own Provider. The module's result must be non-null, or a
 * NullPointerException is thrown before anything receives it.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.recognition.CardIdStage;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CardIdFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Supplies the first argument to provideCardIdStage, typed to the IdMatcher interface rather
   * than a concrete matcher.
   */
  private final Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher> idProvider;

  private final Provider<com.cyvaren.mobile.sdk.recognition.CardIdStage> secondProvider;

  public CardIdFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.CardIdStage> secondProvider) { 
    this.module = module;
    this.idProvider = idProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Direct path for callers already holding both values; the order matters, matcher first, then
   * stage, as the module method takes them.
   */
  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher matcher, com.cyvaren.mobile.sdk.recognition.CardIdStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideCardIdStage(matcher, stage);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    // Java evaluates arguments left to right, so idProvider is queried before secondProvider; if
    // the first get throws, the CardIdStage is never requested.
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideCardIdStage(idProvider.get(), secondProvider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  public static CardIdFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk._internal.extraction.id.IdMatcher> idProvider, Provider<com.cyvaren.mobile.sdk.recognition.CardIdStage> secondProvider) {
    return new CardIdFactory(module, idProvider, secondProvider);
  }
}
