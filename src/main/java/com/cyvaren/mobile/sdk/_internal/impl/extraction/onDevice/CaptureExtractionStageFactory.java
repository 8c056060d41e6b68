/*
 * Builds a PipelineStage by taking a CaptureExtractionStep from its provider and passing it to
 * OnDeviceExtractionModule.provideCaptureExtractionStage. get() resolves the step and calls the
 * static provideExtractor, which can also be called directly by code that already holds a step.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.capture.CaptureExtractionStep;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CaptureExtractionStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    private final Provider<CaptureExtractionStep> stepProvider;

    public CaptureExtractionStageFactory(OnDeviceExtractionModule module, Provider<CaptureExtractionStep> stepProvider) {
        this.module = module;
        this.stepProvider = stepProvider;
    }

    @Override
    public PipelineStage get() {
        // The step is fetched when get() runs, not when the factory is built, so each call uses
        // whatever instance the provider yields at that moment.
        return provideExtractor(module, stepProvider.get());
    }

    public static CaptureExtractionStageFactory create(OnDeviceExtractionModule module, Provider<CaptureExtractionStep> stepProvider) {
        return new CaptureExtractionStageFactory(module, stepProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, CaptureExtractionStep step) {
        // If the module returns null, Objects.requireNonNull throws a NullPointerException with
        // this message, so a null stage never reaches the caller.
        return Objects.requireNonNull(instance.provideCaptureExtractionStage(step), "Cannot return null from a non-@Nullable @Provides method");
    }
}
