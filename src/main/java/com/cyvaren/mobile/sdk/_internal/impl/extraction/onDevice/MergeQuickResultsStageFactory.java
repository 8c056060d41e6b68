/*
 * Builds the PipelineStage for a MergeQuickResultsStep. get() resolves a FieldsFitter and the step
 * from their providers and passes both to OnDeviceExtractionModule.provideMergeQuickResultsStage.
 * The static provideExtractor does the same module call when both inputs are already at hand.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.FieldsFitter;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.steps.MergeQuickResultsStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergeQuickResultsStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    /**
     * Supplies the FieldsFitter passed to the module as its first argument.
     */
    private final Provider<FieldsFitter> idProvider;
    private final Provider<MergeQuickResultsStep> dataProvider;

    public MergeQuickResultsStageFactory(OnDeviceExtractionModule module, Provider<FieldsFitter> idProvider, Provider<MergeQuickResultsStep> dataProvider) {
        this.module = module;
        this.idProvider = idProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public PipelineStage get() {
        // The fitter is fetched first and the step second, at call time. Each get() queries both
        // providers again.
        return provideExtractor(module, idProvider.get(), dataProvider.get());
    }

    public static MergeQuickResultsStageFactory create(OnDeviceExtractionModule module, Provider<FieldsFitter> idProvider, Provider<MergeQuickResultsStep> dataProvider) {
        return new MergeQuickResultsStageFactory(module, idProvider, dataProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, FieldsFitter id, MergeQuickResultsStep data) {
        // If the module returns null, this throws a NullPointerException with the given message
        // rather than passing null on.
        return Objects.requireNonNull(instance.provideMergeQuickResultsStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
