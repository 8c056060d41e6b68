/*
 * Produces a PipelineStage by resolving a PostOcrStep when get() runs and handing it to
 * OnDeviceExtractionModule.providePostOcrStage. The static provideExtractor makes the same call
 * for code that already holds a step.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.steps.PostOcrStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PostOcrStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    private final Provider<PostOcrStep> dataProvider;

    public PostOcrStageFactory(OnDeviceExtractionModule module, Provider<PostOcrStep> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public PipelineStage get() {
        // The step is fetched from the provider on each call, not cached by this factory.
        return provideExtractor(module, dataProvider.get());
    }

    public static PostOcrStageFactory create(OnDeviceExtractionModule module, Provider<PostOcrStep> dataProvider) {
        return new PostOcrStageFactory(module, dataProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, PostOcrStep data) {
        // If the module yields null, a NullPointerException with this message is thrown instead of
        // returning null.
        return Objects.requireNonNull(instance.providePostOcrStage(data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
