/*
 * Turns a RecognizerStage, fetched from the injected Provider, into the PipelineStage that
 * OnDeviceModule.provideRecognizerStage returns, throwing if that result is null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.recognition.RecognizerStage;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RecognizerFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Queried on each provideValue call; nothing is cached here, so repeated gets repeat the module
   * call.
   */
  private final Provider<com.cyvaren.mobile.sdk.recognition.RecognizerStage> provider;

  public RecognizerFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.recognition.RecognizerStage> provider) { 
    this.module = module;
    this.provider = provider;
  }

  /**
   * Lets a caller that already holds a RecognizerStage skip the Provider, keeping the same null
   * check.
   */
  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk.recognition.RecognizerStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideRecognizerStage(stage);
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideRecognizerStage(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Returns Object because Factory is implemented raw; callers must cast to PipelineStage.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static RecognizerFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.recognition.RecognizerStage> provider) {
    return new RecognizerFactory(module, provider);
  }
}
