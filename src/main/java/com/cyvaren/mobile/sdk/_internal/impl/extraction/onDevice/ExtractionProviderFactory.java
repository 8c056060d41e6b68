/*
 * Supplies the ExtractionProvider that OnDeviceExtractionModule.provideExtractionProvider builds
 * from an ExtractionProviderImpl taken from the injected provider. get, provideInstance and the
 * static proxy form one chain. The chain ends in requireNonNull, so a null from the module fails
 * here with a NullPointerException.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.ExtractionProvider;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionProviderImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionProviderFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ExtractionProviderImpl> provider;

    public ExtractionProviderFactory(OnDeviceExtractionModule module, Provider<ExtractionProviderImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Typed as Object because the class implements the raw Factory; callers that need an
     * ExtractionProvider can call provideInstance.
     */
    @Override
    public Object get() {
        return provideInstance();
    }

    public ExtractionProvider provideInstance() {
        return proxyProvideExtractionProvider(this.module, this.provider.get());
    }

    public static ExtractionProviderFactory create(OnDeviceExtractionModule module, Provider<ExtractionProviderImpl> provider) {
        return new ExtractionProviderFactory(module, provider);
    }

    public static ExtractionProvider proxyProvideExtractionProvider(OnDeviceExtractionModule instance, ExtractionProviderImpl extractionProvider) {
        return Objects.requireNonNull(instance.provideExtractionProvider(extractionProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
