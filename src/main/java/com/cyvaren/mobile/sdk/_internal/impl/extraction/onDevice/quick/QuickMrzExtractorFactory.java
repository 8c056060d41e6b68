/*
 * Dagger factory that builds QuickMrzExtractor instances from a DataFieldFinder provider and an
 * MrzExtractor provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.android.abc.quickextractor.MrzExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickMrzExtractorFactory implements Factory<QuickMrzExtractor> {
    private final Provider<DataFieldFinder> fieldFinderProvider;

    private final Provider<MrzExtractor> mrzExtractorProvider;

    public QuickMrzExtractorFactory(
        Provider<DataFieldFinder> fieldFinderProvider,
        Provider<MrzExtractor> mrzExtractorProvider) {
        this.fieldFinderProvider = fieldFinderProvider;
        this.mrzExtractorProvider = mrzExtractorProvider;
    }

    @Override
    public QuickMrzExtractor get() {
        return createExtractor();
    }

    /**
     * Each call asks both providers for a value and constructs a new QuickMrzExtractor. get
     * delegates here, so each get also yields a new extractor.
     */
    public QuickMrzExtractor createExtractor() {
        return new QuickMrzExtractor(fieldFinderProvider.get(), mrzExtractorProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static QuickMrzExtractorFactory create(
        Provider<DataFieldFinder> fieldFinderProvider,
        Provider<MrzExtractor> mrzExtractorProvider) {
        return new QuickMrzExtractorFactory(fieldFinderProvider, mrzExtractorProvider);
    }
}
