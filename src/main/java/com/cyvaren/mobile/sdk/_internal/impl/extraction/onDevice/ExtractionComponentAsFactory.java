/*
 * Supplies an ExtractionComponent that OnDeviceExtractionModule.provideIneNameSwapSource produces
 * from an IneNameSwapSource fetched from its provider. get() calls provideInstance, which resolves
 * the source on each call and forwards it with the module to the static provide. The static create
 * is an alternative to the constructor and does nothing more.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk.fields.IneNameSwapSource;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionComponentAsFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<IneNameSwapSource> stageProvider;

    public ExtractionComponentAsFactory(OnDeviceExtractionModule module, Provider<IneNameSwapSource> provider) {
        this.module = module;
        this.stageProvider = provider;
    }

    public ExtractionComponent provideInstance() {
        // Resolves the source anew on each call; any reuse of the same instance comes from the
        // provider, not from this factory.
        return provide(this.module, this.stageProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static ExtractionComponent provide(OnDeviceExtractionModule instance, IneNameSwapSource stage) {
        // Throws NullPointerException with this message if the module returns null.
        return Objects.requireNonNull(instance.provideIneNameSwapSource(stage), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExtractionComponentAsFactory create(OnDeviceExtractionModule module, Provider<IneNameSwapSource> provider) {
        return new ExtractionComponentAsFactory(module, provider);
    }
}
