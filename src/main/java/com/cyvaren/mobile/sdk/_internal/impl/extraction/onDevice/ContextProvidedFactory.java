/*
 * Supplies a ProjectProviderSource by passing the injected Android Context to the module's
 * provideOnDeviceProjectProvider method. get() and provideProjectProviderSource() read the context
 * from the provider on each call, while the static proxy method takes a context directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvidedFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<Context> contextProvider;

  public ContextProvidedFactory(OnDeviceExtractionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideProjectProviderSource();
  }

  public ProjectProviderSource provideProjectProviderSource() {
    // A null from the module becomes a NullPointerException here instead of being handed to
    // whatever depends on this source.
    return Objects.requireNonNull(module.provideOnDeviceProjectProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextProvidedFactory create(OnDeviceExtractionModule module,
      Provider<Context> contextProvider) {
    return new ContextProvidedFactory(module, contextProvider);
  }

  public static ProjectProviderSource proxyProvideContextResult(OnDeviceExtractionModule instance,
      Context context) {
    return Objects.requireNonNull(instance.provideOnDeviceProjectProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
