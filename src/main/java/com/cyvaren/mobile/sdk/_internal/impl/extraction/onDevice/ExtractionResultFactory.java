/*
 * Produces an ExtractionResult for the dependency graph by passing the ExtractionParams from its
 * provider to the module's provideExtractionParams and rejecting a null return. get delegates to
 * provideExtractionResult. The static proxy repeats the same module call with an argument supplied
 * by the caller, so both paths give the same null handling.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.ExtractionResult;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link ExtractionResult} provided by {@link OnDeviceExtractionModule}.
 */
public final class ExtractionResultFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<ExtractionParams> extractionParamsProvider;

  public ExtractionResultFactory(OnDeviceExtractionModule module,
      Provider<ExtractionParams> extractionParamsProvider) {
    this.module = module;
    this.extractionParamsProvider = extractionParamsProvider;
  }

  @Override
  public Object get() {
    return provideExtractionResult();
  }

  /**
   * ExtractionParams is fetched from the provider on each call, so any work the provider does is
   * repeated per call. A null from the module ends in NullPointerException with the fixed message.
   */
  public ExtractionResult provideExtractionResult() {
    return Objects.requireNonNull(module.provideExtractionParams(extractionParamsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionResultFactory create(OnDeviceExtractionModule module,
      Provider<ExtractionParams> extractionParamsProvider) {
    return new ExtractionResultFactory(module, extractionParamsProvider);
  }

  /**
   * Same call as the instance path, but the module and ExtractionParams come from the caller
   * instead of stored fields.
   */
  public static ExtractionResult proxyProvideExtractionResult(
      OnDeviceExtractionModule instance, ExtractionParams extractionParams) {
    return Objects.requireNonNull(instance.provideExtractionParams(extractionParams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
