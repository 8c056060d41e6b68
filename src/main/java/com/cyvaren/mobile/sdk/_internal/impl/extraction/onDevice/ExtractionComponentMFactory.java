/*
 * Supplies an ExtractionComponent by resolving a SetBackImageFieldsStage and an IdFieldExtractor
 * from their providers and passing both to
 * OnDeviceExtractionModule.provideSetBackImageFieldsStage. Each get() call runs through
 * provideInstance to the static provide, which refuses a null result. Whether the result is new or
 * shared is left to the module method and the providers.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.images.SetBackImageFieldsStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentMFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<SetBackImageFieldsStage> stageProvider;
    private final Provider<IdFieldExtractor> fieldExtractorProvider;

    /**
     * Stores the providers without resolving them, so constructing the factory builds neither the
     * stage nor the extractor.
     */
    public ExtractionComponentMFactory(OnDeviceExtractionModule module, Provider<SetBackImageFieldsStage> provider, Provider<IdFieldExtractor> provider2) {
        this.module = module;
        this.stageProvider = provider;
        this.fieldExtractorProvider = provider2;
    }

    public ExtractionComponent provideInstance() {
        // Left-to-right argument evaluation fetches the stage before the extractor, and both are
        // fetched again on every call.
        return provide(this.module, this.stageProvider.get(), this.fieldExtractorProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, SetBackImageFieldsStage stage, IdFieldExtractor fieldExtractor) {
        // If the module returns null, this throws NullPointerException with the given message
        // instead of passing null on.
        return Objects.requireNonNull(instance.provideSetBackImageFieldsStage(stage, fieldExtractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentMFactory create(OnDeviceExtractionModule module, Provider<SetBackImageFieldsStage> provider, Provider<IdFieldExtractor> provider2) {
        return new ExtractionComponentMFactory(module, provider, provider2);
    }
}
