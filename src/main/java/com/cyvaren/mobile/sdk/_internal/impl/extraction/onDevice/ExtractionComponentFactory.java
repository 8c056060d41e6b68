/*
 * Supplies an ExtractionComponent by passing a CaptureStage from its provider to
 * OnDeviceExtractionModule.provideCaptureE. get() delegates to provideInstance, which resolves the
 * stage on each call and forwards it to the static provide. provide rejects a null from the
 * module.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.capture.CaptureStage;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<CaptureStage> stageProvider;

    /**
     * Only stores the provider; the CaptureStage is fetched later, in provideInstance.
     */
    public ExtractionComponentFactory(OnDeviceExtractionModule module, Provider<CaptureStage> provider) {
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

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, CaptureStage stage) {
        // A null from provideCaptureE raises NullPointerException with this message.
        return Objects.requireNonNull(instance.provideCaptureE(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentFactory create(OnDeviceExtractionModule module, Provider<CaptureStage> provider) {
        return new ExtractionComponentFactory(module, provider);
    }
}
