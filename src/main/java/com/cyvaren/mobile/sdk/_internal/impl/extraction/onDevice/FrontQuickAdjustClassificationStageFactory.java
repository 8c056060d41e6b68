/*
 * Provides the IStage that OnDeviceExtractionModule.provideFrontQuickAdjustClassificationStage
 * returns for a FrontQuickAdjustClassificationStage taken from the provider. Requests travel from
 * get to provideInstance to the static proxy. The module and provider set in the constructor are
 * shared by every request, and the module's result is checked for null before it is handed back.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.IStage;

import com.cyvaren.mobile.sdk._internal.extraction.id.QuickAdjustClassificationStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class FrontQuickAdjustClassificationStageFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<FrontQuickAdjustClassificationStage> provider;

    public FrontQuickAdjustClassificationStageFactory(OnDeviceExtractionModule module, Provider<FrontQuickAdjustClassificationStage> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    /**
     * Unlike the class-level get, this returns the IStage type, so code holding this factory
     * directly needs no cast.
     */
    public IStage provideInstance() {
        return proxyProvideFrontQuickAdjustClassificationStage(this.module, this.provider.get());
    }

    public static FrontQuickAdjustClassificationStageFactory create(OnDeviceExtractionModule module, Provider<FrontQuickAdjustClassificationStage> provider) {
        return new FrontQuickAdjustClassificationStageFactory(module, provider);
    }

    public static IStage proxyProvideFrontQuickAdjustClassificationStage(OnDeviceExtractionModule instance, FrontQuickAdjustClassificationStage frontQuickAdjustClassificationStage) {
        return Objects.requireNonNull(instance.provideFrontQuickAdjustClassificationStage(frontQuickAdjustClassificationStage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
