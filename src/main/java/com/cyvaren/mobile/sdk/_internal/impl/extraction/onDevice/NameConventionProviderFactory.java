/*
 * Turns an OnDeviceFieldNameConvention from the injected provider into an IIdFieldNameConvention
 * through OnDeviceExtractionModule.provideFieldNameConvention. Each get() reads the provider once
 * and throws instead of returning null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class NameConventionProviderFactory implements Factory<IIdFieldNameConvention> {
  private final OnDeviceExtractionModule module;

  /**
   * Read on every get(); this factory holds no convention of its own.
   */
  private final Provider<OnDeviceFieldNameConvention> provider;

  public NameConventionProviderFactory(OnDeviceExtractionModule module,
      Provider<OnDeviceFieldNameConvention> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IIdFieldNameConvention get() {
    return createNameConvention();
  }

  public IIdFieldNameConvention createNameConvention() {
    return provideNameConvention(module, provider.get());
  }

  public static NameConventionProviderFactory create(OnDeviceExtractionModule module,
      Provider<OnDeviceFieldNameConvention> provider) {
    return new NameConventionProviderFactory(module, provider);
  }

  public static IIdFieldNameConvention provideNameConvention(OnDeviceExtractionModule instance,
      OnDeviceFieldNameConvention fieldNameConvention) {
    // A null module result raises NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideFieldNameConvention(fieldNameConvention),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
