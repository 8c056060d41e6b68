/*
 * Supplies an ExtractionAdapter by resolving an AdapterInput from its provider and passing it to
 * OnDeviceExtractionModule.provideAdapter. The static provideProcessor lets callers that already
 * hold an input make the module call without the provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.adapter.ExtractionAdapter;
import com.cyvaren.mobile.sdk.input.AdapterInput;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ProcessorFactory2 implements Factory<ExtractionAdapter> {
    private final OnDeviceExtractionModule module;
    /**
     * Supplies the AdapterInput handed to the module.
     */
    private final Provider<AdapterInput> inputProvider;

    public ProcessorFactory2(OnDeviceExtractionModule module, Provider<AdapterInput> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    @Override
    public ExtractionAdapter get() {
        // The input is fetched when get() runs, so building this factory does not create an
        // AdapterInput.
        return provideProcessor(module, inputProvider.get());
    }

    public static ProcessorFactory2 create(OnDeviceExtractionModule module, Provider<AdapterInput> inputProvider) {
        return new ProcessorFactory2(module, inputProvider);
    }

    public static ExtractionAdapter provideProcessor(OnDeviceExtractionModule instance, AdapterInput input) {
        // If the module returns null, Objects.requireNonNull throws a NullPointerException with
        // this message instead of returning a null adapter.
        return Objects.requireNonNull(instance.provideAdapter(input), "Cannot return null from a non-@Nullable @Provides method");
    }
}
