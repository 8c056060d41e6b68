/*
 * Turns an OnDeviceIdResult from the injected provider into an IdResult through
 * OnDeviceExtractionModule.provideIdResult. Each get() reads the provider once and throws rather
 * than returning null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdResult;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdResultProviderFactory implements Factory<IdResult> {
  private final OnDeviceExtractionModule module;

  /**
   * Read anew on every get().
   */
  private final Provider<OnDeviceIdResult> provider;

  public IdResultProviderFactory(OnDeviceExtractionModule module,
      Provider<OnDeviceIdResult> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IdResult get() {
    return createIdResult();
  }

  public IdResult createIdResult() {
    return provideIdResult(module, provider.get());
  }

  public static IdResultProviderFactory create(OnDeviceExtractionModule module,
      Provider<OnDeviceIdResult> provider) {
    return new IdResultProviderFactory(module, provider);
  }

  public static IdResult provideIdResult(OnDeviceExtractionModule instance,
      OnDeviceIdResult extractorProvider) {
    // If the module returns null, this throws NullPointerException carrying the message below.
    return Objects.requireNonNull(instance.provideIdResult(extractorProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
