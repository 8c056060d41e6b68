/*
 * Dagger factory for the combined edge-detection strategy. get takes a
 * GPUStrategyCombinedEdgeDetection from its provider, passes it through the module's
 * combinedStrategy binding, and rejects a null result.
 */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyCombinedEdgeDetection;
import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyEdgeDetection;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class GpuDetectionModule_GetCombinedDocumentDetectionFactory implements Factory<GPUStrategyEdgeDetection> {
    private final GpuDetectionModule module;
    private final Provider<GPUStrategyCombinedEdgeDetection> strategyProvider;

    public GpuDetectionModule_GetCombinedDocumentDetectionFactory(GpuDetectionModule paramGpuDetectionModule, Provider<GPUStrategyCombinedEdgeDetection> paramProvider) {
        this.module = paramGpuDetectionModule;
        this.strategyProvider = paramProvider;
    }

    public static GpuDetectionModule_GetCombinedDocumentDetectionFactory create(GpuDetectionModule paramGpuDetectionModule, Provider<GPUStrategyCombinedEdgeDetection> paramProvider) {
        return new GpuDetectionModule_GetCombinedDocumentDetectionFactory(paramGpuDetectionModule, paramProvider);
    }

    /**
     * Static variant for callers that already hold the module and the strategy; it runs the same
     * null check as get without touching any provider.
     */
    public static GPUStrategyEdgeDetection proxyGetCombinedDocumentDetection(GpuDetectionModule paramGpuDetectionModule, GPUStrategyCombinedEdgeDetection paramGPUStrategyCombinedEdgeDetection) {
        GPUStrategyEdgeDetection strategy = paramGpuDetectionModule.combinedStrategy(paramGPUStrategyCombinedEdgeDetection);
        // The binding is not marked @Nullable, so a null from the module method fails here with a
        // NullPointerException and never reaches an injection point.
        Objects.requireNonNull(strategy, "Cannot return null from a non-@Nullable @Provides method");
        return strategy;
    }

    @Override
    public final GPUStrategyEdgeDetection get() {
        // The provider is queried on every call, and the module method keeps no state of its own.
        GPUStrategyEdgeDetection strategy = this.module.combinedStrategy(this.strategyProvider.get());
        Objects.requireNonNull(strategy, "Cannot return null from a non-@Nullable @Provides method");
        return strategy;
    }
}
