/*
 * Supplies the PipelineStage that OnDeviceExtractionModule.provideMergeFrontBarcodeStage makes
 * from a QuickAdjustAndCroppedSource and a FrontBarcodeExtractionSource. The constructor stores
 * the module and one provider for each input. get defers to provideInstance, which reads both
 * providers and calls the static proxy, where a null module result becomes a NullPointerException.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.QuickAdjustAndCroppedSource;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.sources.FrontBarcodeExtractionSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergeFrontBarcodeStageFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<QuickAdjustAndCroppedSource> croppedSourceProvider;
    /**
     * Provides the second module argument; its type keeps it from being mixed up with the
     * cropped-source provider in the constructor and in create.
     */
    private final Provider<FrontBarcodeExtractionSource> frontBarcodeSourceProvider;

    public MergeFrontBarcodeStageFactory(OnDeviceExtractionModule module, Provider<QuickAdjustAndCroppedSource> croppedSourceProvider, Provider<FrontBarcodeExtractionSource> frontBarcodeSourceProvider) {
        this.module = module;
        this.croppedSourceProvider = croppedSourceProvider;
        this.frontBarcodeSourceProvider = frontBarcodeSourceProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public PipelineStage provideInstance() {
        // Arguments are evaluated left to right, so croppedSourceProvider.get runs first, and an
        // exception from it skips both the barcode provider and the module call.
        return proxyProvideMergeFrontBarcodeStage(this.module, this.croppedSourceProvider.get(), this.frontBarcodeSourceProvider.get());
    }

    public static MergeFrontBarcodeStageFactory create(OnDeviceExtractionModule module, Provider<QuickAdjustAndCroppedSource> croppedSourceProvider, Provider<FrontBarcodeExtractionSource> frontBarcodeSourceProvider) {
        return new MergeFrontBarcodeStageFactory(module, croppedSourceProvider, frontBarcodeSourceProvider);
    }

    public static PipelineStage proxyProvideMergeFrontBarcodeStage(OnDeviceExtractionModule instance, QuickAdjustAndCroppedSource idFrontQuickAdjustAndCroppedSource, FrontBarcodeExtractionSource barcodeExtractionSource) {
        return Objects.requireNonNull(instance.provideMergeFrontBarcodeStage(idFrontQuickAdjustAndCroppedSource, barcodeExtractionSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
