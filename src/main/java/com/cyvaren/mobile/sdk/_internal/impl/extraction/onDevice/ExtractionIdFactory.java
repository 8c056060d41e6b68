/*
 * Supplies a FieldsFitter by fetching an ExtractionSource from its provider and passing it to
 * OnDeviceExtractionModule.provideFitterFieldsStage. A null result is rejected.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.FieldsFitter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ExtractionIdFactory implements Factory<FieldsFitter> {
    private final OnDeviceExtractionModule module;

    private final Provider<ExtractionSource> sourceProvider;

    public ExtractionIdFactory(OnDeviceExtractionModule module, Provider<ExtractionSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FieldsFitter get() {
        // The source is resolved only when get() runs, so constructing the factory does not create
        // an ExtractionSource.
        return provideId(module, sourceProvider.get());
    }

    public static ExtractionIdFactory create(OnDeviceExtractionModule module, Provider<ExtractionSource> sourceProvider) {
        return new ExtractionIdFactory(module, sourceProvider);
    }

    // The source argument must be an ExtractionSource.
    public static FieldsFitter provideId(OnDeviceExtractionModule instance, Object source) {
        // Any other type fails the cast with ClassCastException before the module is called. A
        // null source passes the cast. A null result from the module becomes a
        // NullPointerException with this message.
        return Objects.requireNonNull(instance.provideFitterFieldsStage((ExtractionSource) source), "Cannot return null from a non-@Nullable @Provides method");
    }
}
