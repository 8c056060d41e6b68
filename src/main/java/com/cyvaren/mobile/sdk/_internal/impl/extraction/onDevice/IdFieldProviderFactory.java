/*
 * Turns an OnDeviceIdField from the injected provider into an IdField through
 * OnDeviceExtractionModule.provideIdField. Each get() reads the provider once and throws instead
 * of returning null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdField;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdFieldProviderFactory implements Factory<IdField> {
  private final OnDeviceExtractionModule module;

  /**
   * Read on every get(); the result is not kept.
   */
  private final Provider<OnDeviceIdField> provider;

  public IdFieldProviderFactory(OnDeviceExtractionModule module, Provider<OnDeviceIdField> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IdField get() {
    return createIdField();
  }

  public IdField createIdField() {
    return provideIdField(module, provider.get());
  }

  public static IdFieldProviderFactory create(OnDeviceExtractionModule module,
      Provider<OnDeviceIdField> provider) {
    return new IdFieldProviderFactory(module, provider);
  }

  public static IdField provideIdField(OnDeviceExtractionModule instance,
      OnDeviceIdField extractorProvider) {
    // A null from the module raises NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideIdField(extractorProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
