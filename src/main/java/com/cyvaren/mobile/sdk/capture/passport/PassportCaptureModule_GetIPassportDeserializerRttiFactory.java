/*
 * Supplies an IPassportDeserializer to Dagger by taking a Context and a RttiPassportExtractor from
 * their providers and handing both to the module's getIPassportDeserializerRtti method. Each get
 * call asks both providers again, so whether callers share one result depends on how those
 * providers are scoped.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIPassportDeserializerRttiFactory implements Factory<IPassportDeserializer> {
  private final PassportCaptureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RttiPassportExtractor> extractorProvider;

  public PassportCaptureModule_GetIPassportDeserializerRttiFactory(PassportCaptureModule module,
      Provider<Context> contextProvider, Provider<RttiPassportExtractor> extractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public IPassportDeserializer get() {
    // A null from the module method becomes a NullPointerException with the fixed message, so
    // callers of get never receive null.
    return Objects.requireNonNull(
        module.getIPassportDeserializerRtti(contextProvider.get(), extractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassportCaptureModule_GetIPassportDeserializerRttiFactory create(PassportCaptureModule module,
      Provider<Context> contextProvider, Provider<RttiPassportExtractor> extractorProvider) {
    return new PassportCaptureModule_GetIPassportDeserializerRttiFactory(module, contextProvider, extractorProvider);
  }

  /**
   * Calls the module method with values the caller already holds, skipping the providers but
   * keeping the same null check.
   */
  public static IPassportDeserializer proxyGetIPassportDeserializerRtti(PassportCaptureModule module, Context context,
      RttiPassportExtractor extractor) {
    return Objects.requireNonNull(
        module.getIPassportDeserializerRtti(context, extractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
