/*
 * Builds the IExtractionHandler that OnDeviceExtractionModule.provideExtractionHandler derives
 * from an ExtractionHandlerImpl obtained through the provider. The module and provider are set
 * once in the constructor. Each get goes through provideInstance and the static proxy, which
 * throws a NullPointerException if the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionHandler;

import com.cyvaren.mobile.sdk._internal.extraction.ExtractionHandler;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractionHandlerImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionHandlerFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ExtractionHandlerImpl> provider;

    public ExtractionHandlerFactory(OnDeviceExtractionModule module, Provider<ExtractionHandlerImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    /**
     * One call here makes one provider.get and one module call; nothing is cached in this class,
     * so repeated calls repeat both.
     */
    public IExtractionHandler provideInstance() {
        return proxyProvideExtractionHandler(this.module, this.provider.get());
    }

    public static ExtractionHandlerFactory create(OnDeviceExtractionModule module, Provider<ExtractionHandlerImpl> provider) {
        return new ExtractionHandlerFactory(module, provider);
    }

    public static IExtractionHandler proxyProvideExtractionHandler(OnDeviceExtractionModule instance, ExtractionHandlerImpl extractionHandler) {
        return Objects.requireNonNull(instance.provideExtractionHandler(extractionHandler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
