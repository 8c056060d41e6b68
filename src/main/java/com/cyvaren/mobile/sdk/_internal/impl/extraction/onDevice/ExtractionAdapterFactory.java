/*
 * Produces the ExtractionAdapter that OnDeviceExtractionModule.provideExtractionAdapter returns
 * for an EngineExtractionAdapter taken from the provider. Control runs from get to provideInstance
 * to the static proxy, and the module and provider stored at construction are reused on every
 * call.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.adapter.ExtractionAdapter;
import com.cyvaren.mobile.sdk.engine.EngineExtractionAdapter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionAdapterFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<EngineExtractionAdapter> provider;

    public ExtractionAdapterFactory(OnDeviceExtractionModule module, Provider<EngineExtractionAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public ExtractionAdapter provideInstance() {
        return proxyProvideExtractionAdapter(this.module, this.provider.get());
    }

    public static ExtractionAdapterFactory create(OnDeviceExtractionModule module, Provider<EngineExtractionAdapter> provider) {
        return new ExtractionAdapterFactory(module, provider);
    }

    public static ExtractionAdapter proxyProvideExtractionAdapter(OnDeviceExtractionModule instance, EngineExtractionAdapter adapter) {
        // The module's result must be non-null; a null is rejected here with a
        // NullPointerException so it never reaches the caller.
        return Objects.requireNonNull(instance.provideExtractionAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
