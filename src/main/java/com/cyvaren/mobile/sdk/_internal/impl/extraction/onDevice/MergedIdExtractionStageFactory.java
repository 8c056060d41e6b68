/*
 * Wraps an IdExtractionStage with a MergeStage by passing both, taken from their providers, to
 * OnDeviceExtractionModule.provideMergedIdExtractionStage and returning the IdExtractionStage it
 * gives back. get goes to provideInstance and then to the static proxy, which throws a
 * NullPointerException on a null module result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionStage;
import com.cyvaren.mobile.sdk.merging.MergeStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MergedIdExtractionStageFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<IdExtractionStage> provider;
    private final Provider<MergeStage> mergeStageProvider;

    /**
     * Takes the MergeStage provider before the IdExtractionStage provider, the reverse of the
     * field order; create and the proxy keep the same mergeStage-first order.
     */
    public MergedIdExtractionStageFactory(OnDeviceExtractionModule module, Provider<MergeStage> mergeStageProvider, Provider<IdExtractionStage> provider) {
        this.module = module;
        this.mergeStageProvider = mergeStageProvider;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public IdExtractionStage provideInstance() {
        // mergeStageProvider is read before provider, matching the module's parameter order.
        return proxyProvideMergedIdExtractionStage(this.module, this.mergeStageProvider.get(), this.provider.get());
    }

    public static MergedIdExtractionStageFactory create(OnDeviceExtractionModule module, Provider<MergeStage> mergeStageProvider, Provider<IdExtractionStage> provider) {
        return new MergedIdExtractionStageFactory(module, mergeStageProvider, provider);
    }

    public static IdExtractionStage proxyProvideMergedIdExtractionStage(OnDeviceExtractionModule instance, MergeStage mergeStage, IdExtractionStage backMrzStage) {
        return Objects.requireNonNull(instance.provideMergedIdExtractionStage(mergeStage, backMrzStage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
