/*
 * Supplies an IIdExtractionServer to Dagger by passing a RttiIdExtractor from a provider into the
 * module's getIIdExtractionServerRtti method. Each get() asks the provider again and calls the
 * module again, so reuse depends on them.
 */
package com.cyvaren.mobile.sdk.capture.id;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdCaptureModule_GetIIdExtractionServerRttiFactory implements Factory<IIdExtractionServer> {
  private final IdCaptureModule module;

  private final Provider<RttiIdExtractor> extractorProvider;

  public IdCaptureModule_GetIIdExtractionServerRttiFactory(IdCaptureModule module, Provider<RttiIdExtractor> extractorProvider) {
    this.module = module;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public IIdExtractionServer get() {
    IIdExtractionServer provided = module.getIIdExtractionServerRtti(extractorProvider.get());
    // A null result stops here at injection time instead of surfacing later when the server is
    // used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static IdCaptureModule_GetIIdExtractionServerRttiFactory create(IdCaptureModule module, Provider<RttiIdExtractor> extractorProvider) {
    return new IdCaptureModule_GetIIdExtractionServerRttiFactory(module, extractorProvider);
  }

  /**
   * Static route taking an extractor directly, with the same non-null rule.
   */
  public static IIdExtractionServer proxyGetIIdExtractionServerRtti(IdCaptureModule instance, RttiIdExtractor extractor) {
    return Objects.requireNonNull(instance.getIIdExtractionServerRtti(extractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
