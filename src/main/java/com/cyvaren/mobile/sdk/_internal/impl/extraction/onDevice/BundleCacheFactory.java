/*
 * Turns a BundleCacheProvider, taken from the injected Provider, into the IBundleCacheProvider
 * that OnDeviceModule.provideBundleCacheProvider returns, and refuses a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.bundle.BundleCacheProvider;
import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class BundleCacheFactory implements Factory
{
  private final OnDeviceModule module;

  /**
   * Read on every provideValue call; this class keeps no instance, so whether callers share one
   * depends on this provider.
   */
  private final Provider<BundleCacheProvider> provider;

  public BundleCacheFactory(OnDeviceModule module, Provider<BundleCacheProvider> provider) { 
    this.module = module;
    this.provider = provider;
  }

  /**
   * Path for a caller that already holds the BundleCacheProvider; it skips the Provider but keeps
   * the same null check.
   */
  public static IBundleCacheProvider provide(OnDeviceModule module, BundleCacheProvider cacheProvider) {
    IBundleCacheProvider result = module.provideBundleCacheProvider(cacheProvider);
    // A null from the module stops here as a NullPointerException carrying this message.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public IBundleCacheProvider provideValue() {
    IBundleCacheProvider result = module.provideBundleCacheProvider(provider.get());
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    return provideValue();
  }

  public static BundleCacheFactory create(OnDeviceModule module, Provider<BundleCacheProvider> provider) {
    return new BundleCacheFactory(module, provider);
  }
}
