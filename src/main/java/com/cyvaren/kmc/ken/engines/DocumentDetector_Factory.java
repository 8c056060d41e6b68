/*
 * Dagger factory that builds a new DocumentDetector on each get call from the context the provider
 * returns at that moment; it caches nothing, so the detector's license and null-context checks run
 * on every call.
 */
package com.cyvaren.kmc.ken.engines;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentDetector_Factory implements Factory<DocumentDetector> {
    private final Provider<Context> contextProvider;

    public DocumentDetector_Factory(Provider<Context> paramProvider) {
        this.contextProvider = paramProvider;
    }

    public static DocumentDetector_Factory create(Provider<Context> paramProvider) {
        return new DocumentDetector_Factory(paramProvider);
    }

    @Override
    public final DocumentDetector get() {
        return new DocumentDetector(this.contextProvider.get());
    }
}
