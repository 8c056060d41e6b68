/*
 * Supplies an Extraction by passing an ExtractionImpl from the provider to
 * OnDeviceExtractionModule.provideExtraction; get and provideInstance reach the module only
 * through the static proxy, which rejects a null result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.Extraction;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ExtractionImpl> provider;

    public ExtractionFactory(OnDeviceExtractionModule module, Provider<ExtractionImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Returns Object because the class implements Factory without a type argument; provideInstance
     * is the typed entry point with the same result.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public Extraction provideInstance() {
        return proxyProvideExtraction(this.module, this.provider.get());
    }

    public static ExtractionFactory create(OnDeviceExtractionModule module, Provider<ExtractionImpl> provider) {
        return new ExtractionFactory(module, provider);
    }

    public static Extraction proxyProvideExtraction(OnDeviceExtractionModule instance, ExtractionImpl extraction) {
        return Objects.requireNonNull(instance.provideExtraction(extraction), "Cannot return null from a non-@Nullable @Provides method");
    }
}
