/*
 * Assembles a PipelineStage from two inputs, a QuickAdjustAndCroppedSource and a
 * BackBarcodeExtractionSource, each taken from its own provider, by handing both to
 * OnDeviceExtractionModule.provideMergeBackBarcodeStage. get calls provideInstance, which fetches
 * both inputs and passes them through the static proxy. The proxy rejects a null stage with a
 * NullPointerException. The two providers and the module are fixed at construction.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.QuickAdjustAndCroppedSource;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.sources.BackBarcodeExtractionSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergeBackBarcodeStageFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<QuickAdjustAndCroppedSource> croppedSourceProvider;
    private final Provider<BackBarcodeExtractionSource> backBarcodeSourceProvider;

    public MergeBackBarcodeStageFactory(OnDeviceExtractionModule module, Provider<QuickAdjustAndCroppedSource> croppedSourceProvider, Provider<BackBarcodeExtractionSource> backBarcodeSourceProvider) {
        this.module = module;
        this.croppedSourceProvider = croppedSourceProvider;
        this.backBarcodeSourceProvider = backBarcodeSourceProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public PipelineStage provideInstance() {
        // Java evaluates arguments left to right, so the cropped source is obtained before the
        // back barcode source; if either provider throws, the module is not called.
        return proxyProvideMergeBackBarcodeStage(this.module, this.croppedSourceProvider.get(), this.backBarcodeSourceProvider.get());
    }

    public static MergeBackBarcodeStageFactory create(OnDeviceExtractionModule module, Provider<QuickAdjustAndCroppedSource> croppedSourceProvider, Provider<BackBarcodeExtractionSource> backBarcodeSourceProvider) {
        return new MergeBackBarcodeStageFactory(module, croppedSourceProvider, backBarcodeSourceProvider);
    }

    /**
     * The module receives the cropped source first and the barcode source second.
     */
    public static PipelineStage proxyProvideMergeBackBarcodeStage(OnDeviceExtractionModule instance, QuickAdjustAndCroppedSource idBackQuickAdjustAndCroppedSource, BackBarcodeExtractionSource backBarcodeExtractionSource) {
        return Objects.requireNonNull(instance.provideMergeBackBarcodeStage(idBackQuickAdjustAndCroppedSource, backBarcodeExtractionSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
