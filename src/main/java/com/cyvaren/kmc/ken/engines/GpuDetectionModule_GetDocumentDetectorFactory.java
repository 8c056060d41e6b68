/*
 * Dagger factory for the GPU_DOCUMENT detector binding. get obtains a GpuDocumentDetector from its
 * provider and routes it through the module's gpuDocumentDetector method, which hands it back
 * typed as the IDocumentDetector interface. A null result is rejected with a NullPointerException.
 */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class GpuDetectionModule_GetDocumentDetectorFactory implements Factory<IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult>> {
    private final GpuDetectionModule module;
    private final Provider<GpuDocumentDetector> detectorProvider;

    public GpuDetectionModule_GetDocumentDetectorFactory(GpuDetectionModule paramGpuDetectionModule, Provider<GpuDocumentDetector> paramProvider) {
        this.module = paramGpuDetectionModule;
        this.detectorProvider = paramProvider;
    }

    public static GpuDetectionModule_GetDocumentDetectorFactory create(GpuDetectionModule paramGpuDetectionModule, Provider<GpuDocumentDetector> paramProvider) {
        return new GpuDetectionModule_GetDocumentDetectorFactory(paramGpuDetectionModule, paramProvider);
    }

    /**
     * Performs the same conversion and null check on a detector the caller supplies, with no
     * provider involved.
     */
    public static IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> proxyGetDocumentDetector(GpuDetectionModule paramGpuDetectionModule, GpuDocumentDetector paramGpuDocumentDetector) {
        IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> detector = paramGpuDetectionModule.gpuDocumentDetector(paramGpuDocumentDetector);
        // requireNonNull throws a NullPointerException carrying this message, so no null leaves a
        // binding declared non-nullable.
        Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
        return detector;
    }

    @Override
    public final IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> get() {
        // Nothing is cached here: each get returns whatever instance the GpuDocumentDetector
        // provider yields.
        IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> detector = this.module.gpuDocumentDetector(this.detectorProvider.get());
        Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
        return detector;
    }
}
