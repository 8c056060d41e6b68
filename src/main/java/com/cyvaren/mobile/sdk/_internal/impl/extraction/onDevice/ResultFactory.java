/*
 * Supplies a Result by passing a ResultSource from its provider to
 * OnDeviceExtractionModule.provideAtalabarAdapter. get() goes through provideInstance, which
 * resolves the source on each call, to the static provide, which refuses a null return.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.adapter.ResultSource;
import com.cyvaren.mobile.sdk.result.Result;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ResultFactory implements Factory {
    private final OnDeviceExtractionModule module;
    private final Provider<ResultSource> sourceProvider;

    public ResultFactory(OnDeviceExtractionModule module, Provider<ResultSource> provider) {
        this.module = module;
        this.sourceProvider = provider;
    }

    public Result provideInstance() {
        // The source is fetched every call; nothing is cached here.
        return provide(this.module, this.sourceProvider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public static Result provide(OnDeviceExtractionModule instance, ResultSource source) {
        // A null from the module method throws NullPointerException carrying this message.
        return Objects.requireNonNull(instance.provideAtalabarAdapter(source), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResultFactory create(OnDeviceExtractionModule module, Provider<ResultSource> provider) {
        return new ResultFactory(module, provider);
    }
}
