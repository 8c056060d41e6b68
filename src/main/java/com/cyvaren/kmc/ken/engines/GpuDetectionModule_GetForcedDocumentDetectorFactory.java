/*
 * Dagger factory for the FORCED_GPU_DOCUMENT detector binding. get obtains a
 * ForcedGpuDocumentDetector from its provider and routes it through the module's
 * forcedGpuDocumentDetector method, which returns it typed as the IDocumentDetector interface. A
 * null result is then rejected.
 */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class GpuDetectionModule_GetForcedDocumentDetectorFactory implements Factory<IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult>> {
    private final GpuDetectionModule module;
    private final Provider<ForcedGpuDocumentDetector> detectorProvider;

    public GpuDetectionModule_GetForcedDocumentDetectorFactory(GpuDetectionModule paramGpuDetectionModule, Provider<ForcedGpuDocumentDetector> paramProvider) {
        this.module = paramGpuDetectionModule;
        this.detectorProvider = paramProvider;
    }

    public static GpuDetectionModule_GetForcedDocumentDetectorFactory create(GpuDetectionModule paramGpuDetectionModule, Provider<ForcedGpuDocumentDetector> paramProvider) {
        return new GpuDetectionModule_GetForcedDocumentDetectorFactory(paramGpuDetectionModule, paramProvider);
    }

    /**
     * The argument is typed Object and cast before the module call, so any other type fails with
     * ClassCastException. A null argument passes the cast and comes back from the module as null,
     * and the check below then throws a NullPointerException.
     */
    public static IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> proxyGetForcedDocumentDetector(GpuDetectionModule paramGpuDetectionModule, Object paramForcedGpuDocumentDetector) {
        IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> detector = paramGpuDetectionModule.forcedGpuDocumentDetector((ForcedGpuDocumentDetector) paramForcedGpuDocumentDetector);
        Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
        return detector;
    }

    @Override
    public final IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> get() {
        // Unlike the static path, no cast is needed here because the provider is already typed to
        // ForcedGpuDocumentDetector.
        IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> detector = this.module.forcedGpuDocumentDetector(this.detectorProvider.get());
        Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
        return detector;
    }
}
