/*
 * Produces a PipelineStage by resolving a ProcessFrontImageCallbackStep at get() time and passing
 * it to OnDeviceExtractionModule.provideProcessFrontImageCallbackStage. The static
 * provideExtractor lets callers that already have the step make that module call directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.steps.ProcessFrontImageCallbackStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ProcessFrontImageCallbackStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    /**
     * Supplies the single ProcessFrontImageCallbackStep the module needs.
     */
    private final Provider<ProcessFrontImageCallbackStep> dataProvider;

    public ProcessFrontImageCallbackStageFactory(OnDeviceExtractionModule module, Provider<ProcessFrontImageCallbackStep> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public PipelineStage get() {
        // The step is fetched anew on each call. This factory stores no stage or step between
        // calls.
        return provideExtractor(module, dataProvider.get());
    }

    public static ProcessFrontImageCallbackStageFactory create(OnDeviceExtractionModule module, Provider<ProcessFrontImageCallbackStep> dataProvider) {
        return new ProcessFrontImageCallbackStageFactory(module, dataProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, ProcessFrontImageCallbackStep data) {
        // A null stage from the module ends in a NullPointerException with this message, so
        // callers never see null.
        return Objects.requireNonNull(instance.provideProcessFrontImageCallbackStage(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
