/*
 * Dagger factory for RttiJsonExtractor, which needs an image converter provider and an
 * RttiExtractorComponent provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RttiJsonExtractorFactory implements Factory<RttiJsonExtractor> {
    private final Provider<IImageToByteArray> imageConverterProvider;

    private final Provider<RttiExtractorComponent> helperProvider;

    public RttiJsonExtractorFactory(Provider<IImageToByteArray> imageConverterProvider,
            Provider<RttiExtractorComponent> helperProvider) {
        this.imageConverterProvider = imageConverterProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public RttiJsonExtractor get() {
        return createHelper();
    }

    /**
     * Builds a new RttiJsonExtractor on each call from values requested from both providers, and
     * get delegates here.
     */
    public RttiJsonExtractor createHelper() {
        return new RttiJsonExtractor(imageConverterProvider.get(), helperProvider.get());
    }

    /**
     * Static entry point that wraps both providers in a new factory.
     */
    public static RttiJsonExtractorFactory create(
        Provider<IImageToByteArray> imageConverterProvider,
        Provider<RttiExtractorComponent> helperProvider) {
        return new RttiJsonExtractorFactory(imageConverterProvider, helperProvider);
    }
}
