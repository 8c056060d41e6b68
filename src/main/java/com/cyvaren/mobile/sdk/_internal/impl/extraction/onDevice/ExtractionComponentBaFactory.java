/*
 * Supplies an ExtractionComponent that OnDeviceExtractionModule.provideStripRfcFieldStage makes
 * from a StripRfcFieldStage fetched from its provider. get() calls provideInstance, which resolves
 * the stage and passes it with the module to the static provide, which rejects a null result. The
 * factory itself keeps no instance between calls.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.fields.StripRfcFieldStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentBaFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<StripRfcFieldStage> stageProvider;

    public ExtractionComponentBaFactory(OnDeviceExtractionModule module, Provider<StripRfcFieldStage> provider) {
        this.module = module;
        this.stageProvider = provider;
    }

    public ExtractionComponent provideInstance() {
        // The stage is fetched on every call; whether it is the same object each time depends on
        // the provider.
        return provide(this.module, this.stageProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, StripRfcFieldStage stage) {
        // Throws NullPointerException carrying this message if the module returns null.
        return Objects.requireNonNull(instance.provideStripRfcFieldStage(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentBaFactory create(OnDeviceExtractionModule module, Provider<StripRfcFieldStage> provider) {
        return new ExtractionComponentBaFactory(module, provider);
    }
}
