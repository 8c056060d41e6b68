/*
 * Dagger factory for the forced edge-detection strategy. get takes a
 * GPUStrategyForcedEdgeDetection from its provider, passes it through the module's forcedStrategy
 * binding unchanged, and fails if the result is null.
 */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyEdgeDetection;
import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyForcedEdgeDetection;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class GpuDetectionModule_GetForcedDocumentDetectionFactory implements Factory<GPUStrategyEdgeDetection> {
    private final GpuDetectionModule module;
    private final Provider<GPUStrategyForcedEdgeDetection> strategyProvider;

    public GpuDetectionModule_GetForcedDocumentDetectionFactory(GpuDetectionModule paramGpuDetectionModule, Provider<GPUStrategyForcedEdgeDetection> paramProvider) {
        this.module = paramGpuDetectionModule;
        this.strategyProvider = paramProvider;
    }

    public static GpuDetectionModule_GetForcedDocumentDetectionFactory create(GpuDetectionModule paramGpuDetectionModule, Provider<GPUStrategyForcedEdgeDetection> paramProvider) {
        return new GpuDetectionModule_GetForcedDocumentDetectionFactory(paramGpuDetectionModule, paramProvider);
    }

    /**
     * Static path for a strategy the caller already has; it checks the result against null exactly
     * as get does.
     */
    public static GPUStrategyEdgeDetection proxyGetForcedDocumentDetection(GpuDetectionModule paramGpuDetectionModule, GPUStrategyForcedEdgeDetection paramGPUStrategyForcedEdgeDetection) {
        GPUStrategyEdgeDetection strategy = paramGpuDetectionModule.forcedStrategy(paramGPUStrategyForcedEdgeDetection);
        Objects.requireNonNull(strategy, "Cannot return null from a non-@Nullable @Provides method");
        return strategy;
    }

    @Override
    public final GPUStrategyEdgeDetection get() {
        // The provider is asked again on each call, so sharing of the strategy depends on that
        // provider, not on this factory.
        GPUStrategyEdgeDetection strategy = this.module.forcedStrategy(this.strategyProvider.get());
        Objects.requireNonNull(strategy, "Cannot return null from a non-@Nullable @Provides method");
        return strategy;
    }
}
