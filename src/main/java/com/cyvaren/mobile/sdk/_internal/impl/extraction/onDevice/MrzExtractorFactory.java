/*
 * Supplies an MrzExtractor straight from OnDeviceExtractionModule.provideMrzExtractor. That module
 * method takes no inputs, so the module is the only state this factory holds.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.android.abc.quickextractor.MrzExtractor;

import dagger.internal.Factory;

import java.util.Objects;

public final class MrzExtractorFactory implements Factory<MrzExtractor> {
    private final OnDeviceExtractionModule module;

    public MrzExtractorFactory(OnDeviceExtractionModule module) {
        this.module = module;
    }

    @Override
    public MrzExtractor get() {
        // Every get() calls the module again. Whether a fresh extractor comes back depends on the
        // module method.
        return provideMrzExtractor(module);
    }

    public static MrzExtractorFactory create(OnDeviceExtractionModule module) {
        return new MrzExtractorFactory(module);
    }

    public static MrzExtractor provideMrzExtractor(OnDeviceExtractionModule instance) {
        // A null extractor from the module is turned into a NullPointerException with this
        // message.
        return Objects.requireNonNull(instance.provideMrzExtractor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
