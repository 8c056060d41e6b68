/*
 * Supplies an IdExtractorHolder to Dagger. Each get() takes an InjectedIdExtractorProvider from
 * the injected provider and hands it to OnDeviceExtractionModule.provideIdExtractorHolder. A null
 * holder is rejected with an exception.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractorHolder;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdConfigProviderFactory implements Factory<IdExtractorHolder> {
  private final OnDeviceExtractionModule module;

  private final Provider<OnDeviceExtractionModule.InjectedIdExtractorProvider> provider;

  public IdConfigProviderFactory(OnDeviceExtractionModule module,
      Provider<OnDeviceExtractionModule.InjectedIdExtractorProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IdExtractorHolder get() {
    return createIdConfig();
  }

  public IdExtractorHolder createIdConfig() {
    return provideIdConfig(module, provider.get());
  }

  public static IdConfigProviderFactory create(OnDeviceExtractionModule module,
      Provider<OnDeviceExtractionModule.InjectedIdExtractorProvider> provider) {
    return new IdConfigProviderFactory(module, provider);
  }

  /**
   * The parameter is typed Object and cast to InjectedIdExtractorProvider. Passing any other type
   * throws ClassCastException before the module is called, and a null argument passes the cast
   * unchanged.
   */
  public static IdExtractorHolder provideIdConfig(OnDeviceExtractionModule instance,
      Object holder) {
    // A null from the module throws NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideIdExtractorHolder(
            (OnDeviceExtractionModule.InjectedIdExtractorProvider) holder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
