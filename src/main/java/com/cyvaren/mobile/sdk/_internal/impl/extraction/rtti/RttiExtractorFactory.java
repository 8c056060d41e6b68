/*
 * Dagger factory whose get builds a new RttiExtractor from the value the image converter provider
 * returns at that moment. The static create wraps a provider in a new factory.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RttiExtractorFactory implements Factory<RttiExtractor> {
    private final Provider<IImageToByteArray> imageConverterProvider;

    public RttiExtractorFactory(Provider<IImageToByteArray> imageConverterProvider) {
        this.imageConverterProvider = imageConverterProvider;
    }

    @Override
    public RttiExtractor get() {
        return createExtractor();
    }

    public RttiExtractor createExtractor() {
        return new RttiExtractor(imageConverterProvider.get());
    }

    public static RttiExtractorFactory create(Provider<IImageToByteArray> imageConverterProvider) {
        return new RttiExtractorFactory(imageConverterProvider);
    }
}
