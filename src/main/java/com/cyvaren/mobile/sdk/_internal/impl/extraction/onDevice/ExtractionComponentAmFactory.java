/*
 * Supplies an ExtractionComponent that OnDeviceExtractionModule.provideRemoveAadharCityStage
 * builds from a RemoveAadharCityStage taken from its provider. get() delegates to provideInstance,
 * which fetches the stage on each call and hands it to the static provide. provide can also be
 * called directly with a module and stage already in hand, skipping the provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.fields.RemoveAadharCityStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentAmFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<RemoveAadharCityStage> stageProvider;

    public ExtractionComponentAmFactory(OnDeviceExtractionModule module, Provider<RemoveAadharCityStage> provider) {
        this.module = module;
        this.stageProvider = provider;
    }

    public ExtractionComponent provideInstance() {
        // The stage is requested from the provider on every call, not cached in this factory.
        return provide(this.module, this.stageProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, RemoveAadharCityStage stage) {
        // Fails fast with NullPointerException if the module method returns null.
        return Objects.requireNonNull(instance.provideRemoveAadharCityStage(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentAmFactory create(OnDeviceExtractionModule module, Provider<RemoveAadharCityStage> provider) {
        return new ExtractionComponentAmFactory(module, provider);
    }
}
