/*
 * Builds a PipelineStage from a CaptureStep and a CaptureMerger by passing both to
 * OnDeviceExtractionModule.provideMergedCaptureStage. get() pulls each input from its own provider
 * at call time. The static provideExtractor performs the module call for callers that already hold
 * both objects.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.capture.CaptureMerger;
import com.cyvaren.mobile.sdk.capture.CaptureStep;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergedCaptureStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    /**
     * Supplies the CaptureStep given to the module as its first argument.
     */
    private final Provider<CaptureStep> captureStepProvider;
    /**
     * Supplies the CaptureMerger given to the module as its second argument.
     */
    private final Provider<CaptureMerger> mergerProvider;

    public MergedCaptureStageFactory(OnDeviceExtractionModule module, Provider<CaptureStep> captureStepProvider, Provider<CaptureMerger> mergerProvider) {
        this.module = module;
        this.captureStepProvider = captureStepProvider;
        this.mergerProvider = mergerProvider;
    }

    @Override
    public PipelineStage get() {
        // The capture step is resolved before the merger because Java evaluates arguments left to
        // right. Neither is kept after the call.
        return provideExtractor(module, captureStepProvider.get(), mergerProvider.get());
    }

    public static MergedCaptureStageFactory create(OnDeviceExtractionModule module, Provider<CaptureStep> captureStepProvider, Provider<CaptureMerger> mergerProvider) {
        return new MergedCaptureStageFactory(module, captureStepProvider, mergerProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, CaptureStep captureStep, CaptureMerger merger) {
        // A null result from the module is rejected with a NullPointerException carrying this
        // message.
        return Objects.requireNonNull(instance.provideMergedCaptureStage(captureStep, merger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
