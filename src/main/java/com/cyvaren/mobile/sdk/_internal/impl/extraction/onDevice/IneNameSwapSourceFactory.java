/*
 * Turns an IneNameSwapExtractionSource from the provider into the IneNameSwapStage.Params that
 * OnDeviceExtractionModule.provideIneNameSwapSource returns, so the result type differs from the
 * input type. get forwards to provideInstance, which forwards to the static proxy. That proxy
 * throws a NullPointerException when the module returns null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.stages.IneNameSwapStage;
import com.cyvaren.mobile.sdk.sources.IneNameSwapExtractionSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class IneNameSwapSourceFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<IneNameSwapExtractionSource> provider;

    public IneNameSwapSourceFactory(OnDeviceExtractionModule module, Provider<IneNameSwapExtractionSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    /**
     * Each call asks the provider again and calls the module again; this factory keeps no Params
     * object.
     */
    public IneNameSwapStage.Params provideInstance() {
        return proxyProvideIneNameSwapSource(this.module, this.provider.get());
    }

    public static IneNameSwapSourceFactory create(OnDeviceExtractionModule module, Provider<IneNameSwapExtractionSource> provider) {
        return new IneNameSwapSourceFactory(module, provider);
    }

    public static IneNameSwapStage.Params proxyProvideIneNameSwapSource(OnDeviceExtractionModule instance, IneNameSwapExtractionSource nameSwapExtractionSource) {
        return Objects.requireNonNull(instance.provideIneNameSwapSource(nameSwapExtractionSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
