/*
 * Supplies an ExtractionComponent by passing a SetImageHolderStage from its provider to
 * OnDeviceExtractionModule.provideSetImageHolderStage. get() goes through provideInstance to the
 * static provide. The factory keeps no state beyond the module and provider it was built with, and
 * does not cache what it returns.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.fields.SetImageHolderStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentAqFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<SetImageHolderStage> stageProvider;

    /**
     * Stores the provider unresolved; the stage is only fetched when get() is called.
     */
    public ExtractionComponentAqFactory(OnDeviceExtractionModule module, Provider<SetImageHolderStage> provider) {
        this.module = module;
        this.stageProvider = provider;
    }

    public ExtractionComponent provideInstance() {
        return provide(this.module, this.stageProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, SetImageHolderStage stage) {
        // A null from the module method becomes a NullPointerException carrying this message.
        return Objects.requireNonNull(instance.provideSetImageHolderStage(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentAqFactory create(OnDeviceExtractionModule module, Provider<SetImageHolderStage> provider) {
        return new ExtractionComponentAqFactory(module, provider);
    }
}
