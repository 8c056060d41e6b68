/*
 * Dagger factory for ForcedGpuDocumentDetector. On each call, get asks both providers for a
 * context and an edge-detection strategy and builds a fresh detector from them. The static
 * newForcedGpuDocumentDetector builds one from values the caller already holds.
 */
package com.cyvaren.kmc.ken.engines;

import android.content.Context;

import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyEdgeDetection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForcedGpuDocumentDetector_Factory implements Factory<ForcedGpuDocumentDetector> {
    private final Provider<Context> contextProvider;
    private final Provider<GPUStrategyEdgeDetection> strategyProvider;

    public ForcedGpuDocumentDetector_Factory(Provider<Context> paramProvider, Provider<GPUStrategyEdgeDetection> paramProvider1) {
        this.contextProvider = paramProvider;
        this.strategyProvider = paramProvider1;
    }

    public static ForcedGpuDocumentDetector_Factory create(Provider<Context> paramProvider, Provider<GPUStrategyEdgeDetection> paramProvider1) {
        return new ForcedGpuDocumentDetector_Factory(paramProvider, paramProvider1);
    }

    /**
     * Bypasses both providers, so the caller supplies the context and strategy itself.
     */
    public static ForcedGpuDocumentDetector newForcedGpuDocumentDetector(Context paramContext, GPUStrategyEdgeDetection paramGPUStrategyEdgeDetection) {
        return new ForcedGpuDocumentDetector(paramContext, paramGPUStrategyEdgeDetection);
    }

    @Override
    public final ForcedGpuDocumentDetector get() {
        // Java evaluates arguments left to right, so the context provider is queried before the
        // strategy provider.
        return new ForcedGpuDocumentDetector(this.contextProvider.get(), this.strategyProvider.get());
    }
}
