/*
 * Produces an IdResult for the dependency graph by passing the ExtractionRequest from its provider
 * to the module's provideExtractionRequest and rejecting a null return. get delegates to
 * provideIdResult. The static proxy makes the identical module call with arguments from the
 * caller, so the null check and its message are the same on both paths.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdResult;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link IdResult} provided by {@link OnDeviceExtractionModule}.
 */
public final class IdResultFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<ExtractionRequest> extractionRequestProvider;

  public IdResultFactory(OnDeviceExtractionModule module,
      Provider<ExtractionRequest> extractionRequestProvider) {
    this.module = module;
    this.extractionRequestProvider = extractionRequestProvider;
  }

  @Override
  public Object get() {
    return provideIdResult();
  }

  /**
   * The ExtractionRequest is read from the provider on each call, and a null IdResult from the
   * module throws NullPointerException.
   */
  public IdResult provideIdResult() {
    return Objects.requireNonNull(module.provideExtractionRequest(extractionRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IdResultFactory create(OnDeviceExtractionModule module,
      Provider<ExtractionRequest> extractionRequestProvider) {
    return new IdResultFactory(module, extractionRequestProvider);
  }

  /**
   * Static variant that bypasses the stored provider and takes the module and request directly.
   */
  public static IdResult proxyProvideIdResult(OnDeviceExtractionModule instance,
      ExtractionRequest extractionRequest) {
    return Objects.requireNonNull(instance.provideExtractionRequest(extractionRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
