/*
 * Builds a LocalProjectProvider by passing the Android Context taken from contextProvider to
 * OnDeviceExtractionModule.provideLocalProjectProvider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import com.cyvaren.mobile.sdk.extract.id.LocalProjectProvider;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Declared as Factory<LocalProjectProvider>, so get is typed and no separate provideInstance step
 * sits between get and the static proxy.
 */
public final class LocalProjectProviderFactory implements Factory<LocalProjectProvider> {
    private final OnDeviceExtractionModule module;
    private final Provider<Context> contextProvider;

    public LocalProjectProviderFactory(OnDeviceExtractionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public LocalProjectProvider get() {
        // Every get does a fresh Context lookup and a fresh module call; the proxy turns a null
        // from the module into a NullPointerException.
        return proxyProvideLocalProjectProvider(this.module, this.contextProvider.get());
    }

    public static LocalProjectProviderFactory create(OnDeviceExtractionModule module, Provider<Context> contextProvider) {
        return new LocalProjectProviderFactory(module, contextProvider);
    }

    public static LocalProjectProvider proxyProvideLocalProjectProvider(OnDeviceExtractionModule instance, Context context) {
        return Objects.requireNonNull(instance.provideLocalProjectProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
