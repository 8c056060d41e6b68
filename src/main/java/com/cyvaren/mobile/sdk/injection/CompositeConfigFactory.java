/*
 * Builds a CompositeConfig from two inputs, a ConfigSource and a CompositeSource, by passing them
 * to CaptureModule.provideSdkAk. get() resolves both inputs from their providers on each call,
 * while provideCompositeConfig takes them directly. Both throw a NullPointerException when the
 * module returns null, and create only wraps the constructor.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk.composite.CompositeSource;
import com.cyvaren.mobile.sdk.config.CompositeConfig;
import com.cyvaren.mobile.sdk.marshmallow.ConfigSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeConfigFactory implements Factory<CompositeConfig> {
  private final CaptureModule module;

  private final Provider<ConfigSource> firstProvider;

  private final Provider<CompositeSource> secondProvider;

  public CompositeConfigFactory(CaptureModule module, Provider<ConfigSource> firstProvider,
      Provider<CompositeSource> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CompositeConfig get() {
    // Arguments are evaluated left to right, so firstProvider supplies the ConfigSource before
    // secondProvider supplies the CompositeSource. If the first throws an exception, the second is
    // never asked.
    CompositeConfig result = module.provideSdkAk(firstProvider.get(), secondProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static CompositeConfigFactory create(CaptureModule module,
      Provider<ConfigSource> firstProvider, Provider<CompositeSource> secondProvider) {
    return new CompositeConfigFactory(module, firstProvider, secondProvider);
  }

  public static CompositeConfig provideCompositeConfig(CaptureModule instance,
      ConfigSource configSource, CompositeSource compositeSource) {
    CompositeConfig result = instance.provideSdkAk(configSource, compositeSource);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
