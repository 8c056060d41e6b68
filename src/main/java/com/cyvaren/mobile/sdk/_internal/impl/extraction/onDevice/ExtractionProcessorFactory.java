/*
 * Yields the ExtractionProcessor that OnDeviceExtractionModule.provideExtractionProcessor makes
 * from an ExtractionProcessorImpl supplied by the provider; get delegates to provideInstance and
 * then to the static proxy.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.ExtractionProcessor;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionProcessorImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionProcessorFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ExtractionProcessorImpl> provider;

    public ExtractionProcessorFactory(OnDeviceExtractionModule module, Provider<ExtractionProcessorImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public ExtractionProcessor provideInstance() {
        return proxyProvideExtractionProcessor(this.module, this.provider.get());
    }

    /**
     * Static creator matching the constructor; neither checks its arguments, so a null module or
     * provider shows up only as a NullPointerException at the first get.
     */
    public static ExtractionProcessorFactory create(OnDeviceExtractionModule module, Provider<ExtractionProcessorImpl> provider) {
        return new ExtractionProcessorFactory(module, provider);
    }

    /**
     * Usable without a factory instance when the caller already holds the module and the
     * implementation.
     */
    public static ExtractionProcessor proxyProvideExtractionProcessor(OnDeviceExtractionModule instance, ExtractionProcessorImpl extractionProcessor) {
        return Objects.requireNonNull(instance.provideExtractionProcessor(extractionProcessor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
