/*
 * Creates QuickIdExtractor instances for Dagger, taking a Context from the provider on each get or
 * newInstance call; createExtractor builds one from a Context the caller supplies.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickIdExtractorFactory implements Factory {
    private final Provider<Context> contextProvider;

    public QuickIdExtractorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static QuickIdExtractorFactory create(Provider<Context> contextProvider) {
        return new QuickIdExtractorFactory(contextProvider);
    }

    public static QuickIdExtractor createExtractor(Context context) {
        return new QuickIdExtractor(context);
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public QuickIdExtractor newInstance() {
        return new QuickIdExtractor(contextProvider.get());
    }
}
