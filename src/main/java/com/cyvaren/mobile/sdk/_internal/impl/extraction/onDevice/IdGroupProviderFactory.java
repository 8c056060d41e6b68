/*
 * Supplies an IdGroup to Dagger. Each get() takes an OtpFocusListener from the provider and passes
 * it to OnDeviceExtractionModule.provideOtpFocusListener, whose result is returned as the IdGroup.
 * A null result throws.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdGroup;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IdGroupProviderFactory implements Factory<IdGroup> {
  private final OnDeviceExtractionModule module;

  private final Provider<OtpFocusListener> provider;

  public IdGroupProviderFactory(OnDeviceExtractionModule module,
      Provider<OtpFocusListener> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IdGroup get() {
    return createIdGroup();
  }

  public IdGroup createIdGroup() {
    return provideIdGroup(module, provider.get());
  }

  public static IdGroupProviderFactory create(OnDeviceExtractionModule module,
      Provider<OtpFocusListener> provider) {
    return new IdGroupProviderFactory(module, provider);
  }

  /**
   * The argument is typed Object and cast to OtpFocusListener. Any other type throws
   * ClassCastException, while null passes the cast.
   */
  public static IdGroup provideIdGroup(OnDeviceExtractionModule instance,
      Object extractorProvider) {
    // A null module result throws NullPointerException with the message below.
    return Objects.requireNonNull(instance.provideOtpFocusListener((OtpFocusListener) extractorProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
