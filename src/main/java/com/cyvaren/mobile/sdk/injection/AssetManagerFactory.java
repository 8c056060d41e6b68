/*
 * Supplies an AssetManager on demand. get() pulls a Context from the injected provider, passes it
 * to SystemServicesModule.provideAssetManager and throws a NullPointerException if the result is
 * null. The static create builds an instance, and proxyProvideAssetManager runs the same call and
 * check for a caller that already holds a Context.
 */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public AssetManagerFactory(SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // The Context is fetched again on every get() call, because nothing is cached here.
    AssetManager result = module.provideAssetManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static AssetManagerFactory create(SystemServicesModule module,
      Provider<Context> contextProvider) {
    return new AssetManagerFactory(module, contextProvider);
  }

  public static AssetManager proxyProvideAssetManager(SystemServicesModule instance,
      Context context) {
    AssetManager result = instance.provideAssetManager(context);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
