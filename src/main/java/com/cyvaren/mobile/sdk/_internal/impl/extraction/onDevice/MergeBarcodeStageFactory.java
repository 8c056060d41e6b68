/*
 * Combines a QuickAdjustAndCroppedSource and a BarcodeExtractionSource, each taken from its own
 * provider, into the PipelineStage that OnDeviceExtractionModule.provideMergeBarcodeStage returns.
 * Requests pass from get to provideInstance to the static proxy, which throws a
 * NullPointerException if the module returns null. It has the same shape as the front and back
 * barcode factories but takes the plain BarcodeExtractionSource type.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.QuickAdjustAndCroppedSource;
import com.cyvaren.mobile.sdk.pipeline.PipelineStage;
import com.cyvaren.mobile.sdk.sources.BarcodeExtractionSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergeBarcodeStageFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<QuickAdjustAndCroppedSource> croppedSourceProvider;
    private final Provider<BarcodeExtractionSource> barcodeSourceProvider;

    public MergeBarcodeStageFactory(OnDeviceExtractionModule module, Provider<QuickAdjustAndCroppedSource> croppedSourceProvider, Provider<BarcodeExtractionSource> barcodeSourceProvider) {
        this.module = module;
        this.croppedSourceProvider = croppedSourceProvider;
        this.barcodeSourceProvider = barcodeSourceProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public PipelineStage provideInstance() {
        // Both providers are queried on every call, cropped source first, so two calls make two
        // module calls, each with fresh provider results.
        return proxyProvideMergeBarcodeStage(this.module, this.croppedSourceProvider.get(), this.barcodeSourceProvider.get());
    }

    public static MergeBarcodeStageFactory create(OnDeviceExtractionModule module, Provider<QuickAdjustAndCroppedSource> croppedSourceProvider, Provider<BarcodeExtractionSource> barcodeSourceProvider) {
        return new MergeBarcodeStageFactory(module, croppedSourceProvider, barcodeSourceProvider);
    }

    public static PipelineStage proxyProvideMergeBarcodeStage(OnDeviceExtractionModule instance, QuickAdjustAndCroppedSource idBackQuickAdjustAndCroppedSource, BarcodeExtractionSource barcodeExtractionSource) {
        return Objects.requireNonNull(instance.provideMergeBarcodeStage(idBackQuickAdjustAndCroppedSource, barcodeExtractionSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
