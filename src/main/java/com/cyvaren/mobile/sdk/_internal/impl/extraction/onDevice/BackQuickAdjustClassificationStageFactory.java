/*
 * Supplies the ClassificationStage that OnDeviceExtractionModule builds from a
 * BackQuickAdjustClassificationStage. get delegates to provideInstance, which takes one stage from
 * the provider and passes it through the static proxy to the module's
 * provideBackQuickAdjustClassificationStage. The module and provider are fixed at construction and
 * reused on every call. A null result from the module ends in a NullPointerException and never
 * reaches callers.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.classification.ClassificationStage;
import com.cyvaren.mobile.sdk.quickadjust.BackQuickAdjustClassificationStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class BackQuickAdjustClassificationStageFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<BackQuickAdjustClassificationStage> provider;

    public BackQuickAdjustClassificationStageFactory(OnDeviceExtractionModule module, Provider<BackQuickAdjustClassificationStage> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Untyped override of Provider.get, so callers going through this interface see Object;
     * provideInstance gives the ClassificationStage type directly.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public ClassificationStage provideInstance() {
        return proxyProvideBackQuickAdjustClassificationStage(this.module, this.provider.get());
    }

    public static BackQuickAdjustClassificationStageFactory create(OnDeviceExtractionModule module, Provider<BackQuickAdjustClassificationStage> provider) {
        return new BackQuickAdjustClassificationStageFactory(module, provider);
    }

    public static ClassificationStage proxyProvideBackQuickAdjustClassificationStage(OnDeviceExtractionModule instance, BackQuickAdjustClassificationStage backQuickAdjustClassificationStage) {
        return Objects.requireNonNull(instance.provideBackQuickAdjustClassificationStage(backQuickAdjustClassificationStage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
