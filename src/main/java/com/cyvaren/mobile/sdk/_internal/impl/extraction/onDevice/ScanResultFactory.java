/*
 * Adapts a ScanResultStage from the injected Provider into the PipelineStage returned by
 * OnDeviceModule.provideScanResultStage, and rejects a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ScanResultFactory implements Factory
{
  private final OnDeviceModule module;

  private final Provider<com.cyvaren.mobile.sdk.scan.ScanResultStage> provider;

  /**
   * Stores both references without checks; a null module or provider fails only when get() first
   * runs.
   */
  public ScanResultFactory(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.scan.ScanResultStage> provider) { 
    this.module = module;
    this.provider = provider;
  }

  public static com.cyvaren.mobile.sdk.pipeline.PipelineStage provide(OnDeviceModule module, com.cyvaren.mobile.sdk.scan.ScanResultStage stage) {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideScanResultStage(stage);
    // A null from the module stops here as a NullPointerException carrying this message.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public com.cyvaren.mobile.sdk.pipeline.PipelineStage provideValue() {
    com.cyvaren.mobile.sdk.pipeline.PipelineStage result = module.provideScanResultStage(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Factory is implemented raw, so get returns Object and callers cast to PipelineStage.
   */
  @Override
  public Object get() {
    return provideValue();
  }

  public static ScanResultFactory create(OnDeviceModule module, Provider<com.cyvaren.mobile.sdk.scan.ScanResultStage> provider) {
    return new ScanResultFactory(module, provider);
  }
}
