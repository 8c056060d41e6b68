/*
 * Supplies an ExtractionComponent by resolving a SetFrontImageFieldsStage and an IdFieldExtractor
 * from their providers and passing both to
 * OnDeviceExtractionModule.provideSetFrontImageFieldsStage. Each get() call runs through
 * provideInstance to the static provide, which rejects a null result. Whether the component handed
 * back is new or shared is decided by the module method and the providers, not here.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.images.SetFrontImageFieldsStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentAkFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<SetFrontImageFieldsStage> stageProvider;
    private final Provider<IdFieldExtractor> fieldExtractorProvider;

    /**
     * Only stores the module and providers; nothing is resolved until get(), so building this
     * factory does not build the stage or extractor.
     */
    public ExtractionComponentAkFactory(OnDeviceExtractionModule module, Provider<SetFrontImageFieldsStage> provider, Provider<IdFieldExtractor> provider2) {
        this.module = module;
        this.stageProvider = provider;
        this.fieldExtractorProvider = provider2;
    }

    public ExtractionComponent provideInstance() {
        // Java evaluates arguments left to right, so the stage is fetched before the extractor,
        // and both are fetched again on every call.
        return provide(this.module, this.stageProvider.get(), this.fieldExtractorProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, SetFrontImageFieldsStage stage, IdFieldExtractor fieldExtractor) {
        // A null from the module throws NullPointerException with this message rather than letting
        // null into the object graph.
        return Objects.requireNonNull(instance.provideSetFrontImageFieldsStage(stage, fieldExtractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentAkFactory create(OnDeviceExtractionModule module, Provider<SetFrontImageFieldsStage> provider, Provider<IdFieldExtractor> provider2) {
        return new ExtractionComponentAkFactory(module, provider, provider2);
    }
}
