/*
 * Dagger factory around an IsgDetector provider. On every call, get fetches a detector and wraps
 * it in a new ForcedIsgDocumentDetector, and the static helper does the same for a detector
 * already in hand.
 */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.mobile.sdk.detection.IsgDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForcedIsgDocumentDetector_Factory implements Factory<ForcedIsgDocumentDetector> {
    private final Provider<IsgDetector> detectorProvider;

    public ForcedIsgDocumentDetector_Factory(Provider<IsgDetector> paramProvider) {
        this.detectorProvider = paramProvider;
    }

    public static ForcedIsgDocumentDetector_Factory create(Provider<IsgDetector> paramProvider) {
        return new ForcedIsgDocumentDetector_Factory(paramProvider);
    }

    public static ForcedIsgDocumentDetector newForcedIsgDocumentDetector(IsgDetector detector) {
        return new ForcedIsgDocumentDetector(detector);
    }

    @Override
    public final ForcedIsgDocumentDetector get() {
        // Whether each call gets a new IsgDetector depends on the provider, not on this factory.
        return new ForcedIsgDocumentDetector(this.detectorProvider.get());
    }
}
