/*
 * Creates OnDeviceDataExtractor instances by calling its constructor with an ExtractionContext, an
 * IdExtractionOutput and an IdExtractionResults, each taken from its own provider. No module is
 * involved, and no null check wraps the result, because a constructor cannot return null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionOutput;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionResults;
import com.cyvaren.mobile.sdk.common.ExtractionContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractionPresenterFactory implements Factory<OnDeviceDataExtractor> {
    private final Provider<ExtractionContext> contextProvider;

    private final Provider<IdExtractionOutput> outputProvider;

    private final Provider<IdExtractionResults> resultProvider;

    public ExtractionPresenterFactory(Provider<ExtractionContext> contextProvider, Provider<IdExtractionOutput> outputProvider, Provider<IdExtractionResults> resultProvider) {
        this.contextProvider = contextProvider;
        this.outputProvider = outputProvider;
        this.resultProvider = resultProvider;
    }

    @Override
    public OnDeviceDataExtractor get() {
        // get() delegates to createPresenter, so both return the same kind of result. get() is the
        // entry point the Factory interface requires.
        return createPresenter();
    }

    public OnDeviceDataExtractor createPresenter() {
        // Java evaluates the arguments left to right, so the context, output and results providers
        // are queried in that order. Each createPresenter call queries all three providers again.
        return new OnDeviceDataExtractor(contextProvider.get(), outputProvider.get(), resultProvider.get());
    }

    public static ExtractionPresenterFactory create(Provider<ExtractionContext> contextProvider, Provider<IdExtractionOutput> outputProvider, Provider<IdExtractionResults> resultProvider) {
        return new ExtractionPresenterFactory(contextProvider, outputProvider, resultProvider);
    }
}
