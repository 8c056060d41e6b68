/*
 * Supplies a non-null File to the dependency graph by passing a Context from its provider to the
 * module's provideOnDeviceCacheDir. The instance path reads the provider on each get call, while
 * the static proxy takes a Context the caller already holds.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory for the cache directory provided by {@link OnDeviceExtractionModule}.
 */
public final class CacheDirFactory implements Factory {
  private final OnDeviceExtractionModule module;

  private final Provider<Context> contextProvider;

  public CacheDirFactory(OnDeviceExtractionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideCacheDir();
  }

  /**
   * The provider is asked for a Context on each call. A null directory from the module throws
   * NullPointerException with the fixed message instead of being handed on.
   */
  public File provideCacheDir() {
    return Objects.requireNonNull(module.provideOnDeviceCacheDir(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheDirFactory create(OnDeviceExtractionModule module,
      Provider<Context> contextProvider) {
    return new CacheDirFactory(module, contextProvider);
  }

  public static File proxyProvideCacheDir(OnDeviceExtractionModule instance,
      Context context) {
    return Objects.requireNonNull(instance.provideOnDeviceCacheDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
