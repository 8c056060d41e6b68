/*
 * Builds its Recognizer on demand: get() calls provideInstance, which fetches an
 * AustriaTitleFullNameStage from the stored provider and passes it with the module to the static
 * provide. provide calls provideAustriaTitleFullNameStage and rejects a null result. The factory
 * keeps only the module and provider, so each get() resolves the stage again.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.naming.AustriaTitleFullNameStage;
import com.cyvaren.mobile.sdk.recognition.Recognizer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the {@link Recognizer} bound by {@link OnDeviceExtractionModule}
 * from an {@link AustriaTitleFullNameStage}.
 */
public final class RecognizerFactory2 implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<AustriaTitleFullNameStage> stageProvider;

    /**
     * Stores the provider unresolved so the stage is not built until get().
     */
    public RecognizerFactory2(OnDeviceExtractionModule module, Provider<AustriaTitleFullNameStage> provider) {
        this.module = module;
        this.stageProvider = provider;
    }

    public Recognizer provideInstance() {
        // Resolves the stage anew on each call; any reuse of one instance comes from the provider.
        return provide(this.module, this.stageProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static Recognizer provide(OnDeviceExtractionModule instance, AustriaTitleFullNameStage stage) {
        // Throws NullPointerException with this message if the module method returns null.
        return Objects.requireNonNull(instance.provideAustriaTitleFullNameStage(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecognizerFactory2 create(OnDeviceExtractionModule module, Provider<AustriaTitleFullNameStage> provider) {
        return new RecognizerFactory2(module, provider);
    }
}
