/*
 * Builds the PipelineStage for a MergeOcrStep. get() fetches a FieldsFitter and the step, then
 * passes them to OnDeviceExtractionModule.provideMergeOcrStage. The static provideExtractor
 * exposes the same call for code that already has both inputs.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.FieldsFitter;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.steps.MergeOcrStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergeOcrStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    /**
     * Source of the FieldsFitter passed first to the module.
     */
    private final Provider<FieldsFitter> idProvider;
    private final Provider<MergeOcrStep> dataProvider;

    public MergeOcrStageFactory(OnDeviceExtractionModule module, Provider<FieldsFitter> idProvider, Provider<MergeOcrStep> dataProvider) {
        this.module = module;
        this.idProvider = idProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public PipelineStage get() {
        // Both inputs are resolved at call time, fitter first, so nothing is held between calls.
        return provideExtractor(module, idProvider.get(), dataProvider.get());
    }

    public static MergeOcrStageFactory create(OnDeviceExtractionModule module, Provider<FieldsFitter> idProvider, Provider<MergeOcrStep> dataProvider) {
        return new MergeOcrStageFactory(module, idProvider, dataProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, FieldsFitter id, MergeOcrStep data) {
        // A null stage from the module ends in a NullPointerException with this message, so
        // callers never receive null.
        return Objects.requireNonNull(instance.provideMergeOcrStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
