/*
 * Produces the PipelineStage that OnDeviceExtractionModule.provideIneNameSwapStage builds from a
 * QuickAdjustClassificationStage and an IneNameSwapStage.Params, each taken from its own provider.
 * get hands off to provideInstance, which reads idProvider and then secondProvider and passes both
 * to the static proxy. The proxy turns a null stage into a NullPointerException.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.QuickAdjustClassificationStage;
import com.cyvaren.mobile.sdk.stages.IneNameSwapStage;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ScoreFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<QuickAdjustClassificationStage> idProvider;
    /**
     * Its element type, IneNameSwapStage.Params, is the type that IneNameSwapSourceFactory
     * produces.
     */
    private final Provider<IneNameSwapStage.Params> secondProvider;

    public ScoreFactory(OnDeviceExtractionModule module, Provider<QuickAdjustClassificationStage> idProvider, Provider<IneNameSwapStage.Params> secondProvider) {
        this.module = module;
        this.idProvider = idProvider;
        this.secondProvider = secondProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public PipelineStage provideInstance() {
        return proxyProvideIneNameSwapStage(this.module, this.idProvider.get(), this.secondProvider.get());
    }

    public static ScoreFactory create(OnDeviceExtractionModule module, Provider<QuickAdjustClassificationStage> idProvider, Provider<IneNameSwapStage.Params> secondProvider) {
        return new ScoreFactory(module, idProvider, secondProvider);
    }

    /**
     * The module call receives the classification stage first and the Params second, the same
     * order as the constructor and create.
     */
    public static PipelineStage proxyProvideIneNameSwapStage(OnDeviceExtractionModule instance, QuickAdjustClassificationStage idQuickAdjustClassificationStage, IneNameSwapStage.Params ineNameSwapExtractionSource) {
        return Objects.requireNonNull(instance.provideIneNameSwapStage(idQuickAdjustClassificationStage, ineNameSwapExtractionSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
