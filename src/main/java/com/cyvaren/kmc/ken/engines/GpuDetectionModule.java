/*
 * Dagger module that binds the GPU detection types to their interfaces. Two named
 * IDocumentDetector bindings keep the standard GPU detector apart from the forced one. Two named
 * GPUStrategyEdgeDetection bindings keep the combined strategy apart from the forced one, so each
 * injection point picks one by name. Every method returns its argument unchanged.
 */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.kmc.ken.engines.gpu.GPUImageHolderImpl;
import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyCombinedEdgeDetection;
import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyEdgeDetection;
import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyForcedEdgeDetection;
import com.cyvaren.kmc.ken.engines.gpu.IGPUImageHolder;
import com.cyvaren.mobile.sdk._internal.dagger.ActivityScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class GpuDetectionModule {

    @Named("GPU_DOCUMENT")
    @Provides
    public IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> gpuDocumentDetector(GpuDocumentDetector detector) {
        return detector;
    }

    @Named("FORCED_GPU_DOCUMENT")
    @Provides
    public IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> forcedGpuDocumentDetector(ForcedGpuDocumentDetector detector) {
        return detector;
    }

    @Named("COMBINED_STRATEGY")
    @Provides
    public GPUStrategyEdgeDetection combinedStrategy(GPUStrategyCombinedEdgeDetection strategy) {
        return strategy;
    }

    @Named("FORCED_STRATEGY")
    @Provides
    public GPUStrategyEdgeDetection forcedStrategy(GPUStrategyForcedEdgeDetection strategy) {
        return strategy;
    }

    /**
     * This is the only activity-scoped binding here, so within one activity scope consumers can
     * share a single GPUImageHolderImpl.
     */
    @ActivityScope
    @Provides
    public IGPUImageHolder imageHolder(GPUImageHolderImpl imageHolder) {
        return imageHolder;
    }
}
