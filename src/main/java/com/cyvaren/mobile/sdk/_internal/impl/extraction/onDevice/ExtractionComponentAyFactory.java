/*
 * Supplies an ExtractionComponent by passing a StripLicenseFieldStage from its provider to
 * OnDeviceExtractionModule.provideStripLicenseFieldStage. get() goes through provideInstance,
 * which resolves the stage on each call, to the static provide. The static create does nothing
 * beyond calling the constructor with the same arguments.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.fields.StripLicenseFieldStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentAyFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<StripLicenseFieldStage> stageProvider;

    /**
     * Stores the provider unresolved so that building this factory does not build the stage.
     */
    public ExtractionComponentAyFactory(OnDeviceExtractionModule module, Provider<StripLicenseFieldStage> provider) {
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

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, StripLicenseFieldStage stage) {
        // The module method must not return null; if it does, this throws NullPointerException
        // with the given message.
        return Objects.requireNonNull(instance.provideStripLicenseFieldStage(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentAyFactory create(OnDeviceExtractionModule module, Provider<StripLicenseFieldStage> provider) {
        return new ExtractionComponentAyFactory(module, provider);
    }
}
