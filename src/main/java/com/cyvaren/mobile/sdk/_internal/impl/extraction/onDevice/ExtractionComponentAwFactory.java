/*
 * Supplies an ExtractionComponent built by OnDeviceExtractionModule.provideStripIdNumberStage from
 * a StripIdNumberStage fetched from its provider. get() delegates to provideInstance, which
 * fetches the stage and hands it to the static provide. provide can be called on its own when the
 * stage is already built.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.fields.StripIdNumberStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentAwFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<StripIdNumberStage> stageProvider;

    public ExtractionComponentAwFactory(OnDeviceExtractionModule module, Provider<StripIdNumberStage> provider) {
        this.module = module;
        this.stageProvider = provider;
    }

    public ExtractionComponent provideInstance() {
        // Asks the provider for the stage on each call; this factory caches nothing.
        return provide(this.module, this.stageProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, StripIdNumberStage stage) {
        // Fails with NullPointerException and this message when the module method returns null.
        return Objects.requireNonNull(instance.provideStripIdNumberStage(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentAwFactory create(OnDeviceExtractionModule module, Provider<StripIdNumberStage> provider) {
        return new ExtractionComponentAwFactory(module, provider);
    }
}
