/*
 * Yields an ILazyProvidable from OnDeviceExtractionModule.provideLazyProvidable. The module is
 * handed Lazy wrappers around a LazyProvidable provider and a RecognitionEngine provider instead
 * of resolved instances. As a result, neither dependency is created until something calls get() on
 * its wrapper.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.ILazyProvidable;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractionOutput;
import com.cyvaren.mobile.sdk.recognition.RecognitionEngine;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class LazyOutputFactory implements Factory<ILazyProvidable> {
    private final OnDeviceExtractionModule module;
    private final Provider<LazyProvidable> providableProvider;
    private final Provider<RecognitionEngine> engineProvider;

    public LazyOutputFactory(OnDeviceExtractionModule module, Provider<LazyProvidable> providableProvider, Provider<RecognitionEngine> engineProvider) {
        this.module = module;
        this.providableProvider = providableProvider;
        this.engineProvider = engineProvider;
    }

    @Override
    public ILazyProvidable get() {
        // DoubleCheck.lazy wraps each provider so that the first get() on the wrapper resolves the
        // value and later calls return that same value. This defers building the recognition
        // engine and the providable until they are actually used.
        return provideOutput(module, DoubleCheck.lazy(providableProvider), DoubleCheck.lazy(engineProvider));
    }

    public static LazyOutputFactory create(OnDeviceExtractionModule module, Provider<LazyProvidable> providableProvider, Provider<RecognitionEngine> engineProvider) {
        return new LazyOutputFactory(module, providableProvider, engineProvider);
    }

    public static ILazyProvidable provideOutput(OnDeviceExtractionModule instance, Lazy<LazyProvidable> providableProvider,
            Lazy<RecognitionEngine> engineProvider) {
        // The module receives the wrappers unresolved. A null return is turned into a
        // NullPointerException with this message.
        return Objects.requireNonNull(instance.provideLazyProvidable(providableProvider, engineProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
