/*
 * Produces a PipelineStage by resolving an ExtractorStep when get() runs and passing it to
 * OnDeviceExtractionModule.provideExtractor. The static method of the same name lets callers that
 * already hold a step skip the provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.steps.ExtractorStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractorStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    private final Provider<ExtractorStep> dataProvider;

    public ExtractorStageFactory(OnDeviceExtractionModule module, Provider<ExtractorStep> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public PipelineStage get() {
        // A new call to the provider happens on every get(). The factory itself keeps no step
        // between calls.
        return provideExtractor(module, dataProvider.get());
    }

    public static ExtractorStageFactory create(OnDeviceExtractionModule module, Provider<ExtractorStep> dataProvider) {
        return new ExtractorStageFactory(module, dataProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, ExtractorStep data) {
        // A null stage from the module is rejected with a NullPointerException carrying this
        // message.
        return Objects.requireNonNull(instance.provideExtractor(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
