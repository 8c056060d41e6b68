/*
 * Creates OnDeviceExtractionModule.Builder instances from a Context; unlike the sibling factories,
 * it holds no module and calls the Builder constructor directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates an {@link OnDeviceExtractionModule.Builder} from a {@link Context}.
 */
public final class ModuleBuilderFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ModuleBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideModuleBuilder();
  }

  /**
   * A new Builder is built on every call, so no two calls share one. No null check is needed
   * because a constructor call never yields null.
   */
  public OnDeviceExtractionModule.Builder provideModuleBuilder() {
    return new OnDeviceExtractionModule.Builder(contextProvider.get());
  }

  public static ModuleBuilderFactory create(Provider<Context> contextProvider) {
    return new ModuleBuilderFactory(contextProvider);
  }

  /**
   * Static form that takes the Context directly rather than reading the provider.
   */
  public static OnDeviceExtractionModule.Builder proxyProvideModuleBuilder(Context context) {
    return new OnDeviceExtractionModule.Builder(context);
  }
}
