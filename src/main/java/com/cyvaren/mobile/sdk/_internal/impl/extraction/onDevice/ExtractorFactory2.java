/*
 * Produces an IdFieldExtractor for the dependency graph by passing the IdDocumentValidator from
 * its provider to the module's provideIdDocumentValidator and rejecting a null return. get
 * delegates to provideExtractor. The static proxy performs the identical module call with
 * arguments the caller supplies, so both paths share the null check and its message.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the {@link IdFieldExtractor} provided by {@link OnDeviceExtractionModule}.
 */
public final class ExtractorFactory2 implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<IdDocumentValidator> idDocumentValidatorProvider;

  public ExtractorFactory2(OnDeviceExtractionModule module,
      Provider<IdDocumentValidator> idDocumentValidatorProvider) {
    this.module = module;
    this.idDocumentValidatorProvider = idDocumentValidatorProvider;
  }

  @Override
  public Object get() {
    return provideExtractor();
  }

  /**
   * The validator is read from the provider every time this runs, so repeated calls may pass
   * different validators if the provider is unscoped. A null return throws NullPointerException.
   */
  public IdFieldExtractor provideExtractor() {
    return Objects.requireNonNull(module.provideIdDocumentValidator(idDocumentValidatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractorFactory2 create(OnDeviceExtractionModule module,
      Provider<IdDocumentValidator> idDocumentValidatorProvider) {
    return new ExtractorFactory2(module, idDocumentValidatorProvider);
  }

  /**
   * Static variant that takes the module and validator directly, for callers that do not hold a
   * factory instance.
   */
  public static IdFieldExtractor proxyProvideExtractor(OnDeviceExtractionModule instance,
      IdDocumentValidator idDocumentValidator) {
    return Objects.requireNonNull(instance.provideIdDocumentValidator(idDocumentValidator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
