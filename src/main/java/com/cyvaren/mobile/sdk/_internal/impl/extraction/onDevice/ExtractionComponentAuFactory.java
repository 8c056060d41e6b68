/*
 * Supplies an ExtractionComponent by handing a StripCpfFieldStage from its provider to
 * OnDeviceExtractionModule.provideStripCpfFieldStage. get() runs through provideInstance to the
 * static provide, which refuses a null result. The factory holds only the module and the provider,
 * and keeps no copy of what it returns.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.fields.StripCpfFieldStage;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentAuFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<StripCpfFieldStage> stageProvider;

    /**
     * Keeps the provider rather than a stage, so resolution waits until get().
     */
    public ExtractionComponentAuFactory(OnDeviceExtractionModule module, Provider<StripCpfFieldStage> provider) {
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

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, StripCpfFieldStage stage) {
        // A null from the module is turned into a NullPointerException with this message.
        return Objects.requireNonNull(instance.provideStripCpfFieldStage(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentAuFactory create(OnDeviceExtractionModule module, Provider<StripCpfFieldStage> provider) {
        return new ExtractionComponentAuFactory(module, provider);
    }
}
