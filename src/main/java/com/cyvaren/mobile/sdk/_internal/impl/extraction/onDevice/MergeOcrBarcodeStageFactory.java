/*
 * Builds the PipelineStage for a MergeOcrBarcodeStep. get() resolves a FieldsFitter and the step
 * from their providers and passes both to OnDeviceExtractionModule.provideMergeOcrBarcodeStage.
 * The static provideExtractor carries the same call for callers holding both objects.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.FieldsFitter;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.steps.MergeOcrBarcodeStep;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergeOcrBarcodeStageFactory implements Factory<PipelineStage> {
    private final OnDeviceExtractionModule module;
    /**
     * Supplies the FieldsFitter that becomes the module method's first argument.
     */
    private final Provider<FieldsFitter> idProvider;
    private final Provider<MergeOcrBarcodeStep> dataProvider;

    public MergeOcrBarcodeStageFactory(OnDeviceExtractionModule module, Provider<FieldsFitter> idProvider, Provider<MergeOcrBarcodeStep> dataProvider) {
        this.module = module;
        this.idProvider = idProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public PipelineStage get() {
        // The fitter is resolved before the step, in the module method's parameter order. Both are
        // fetched anew on each get().
        return provideExtractor(module, idProvider.get(), dataProvider.get());
    }

    public static MergeOcrBarcodeStageFactory create(OnDeviceExtractionModule module, Provider<FieldsFitter> idProvider, Provider<MergeOcrBarcodeStep> dataProvider) {
        return new MergeOcrBarcodeStageFactory(module, idProvider, dataProvider);
    }

    public static PipelineStage provideExtractor(OnDeviceExtractionModule instance, FieldsFitter id, MergeOcrBarcodeStep data) {
        // If the module yields null, a NullPointerException with this message is thrown instead of
        // a null stage being returned.
        return Objects.requireNonNull(instance.provideMergeOcrBarcodeStage(id, data), "Cannot return null from a non-@Nullable @Provides method");
    }
}
