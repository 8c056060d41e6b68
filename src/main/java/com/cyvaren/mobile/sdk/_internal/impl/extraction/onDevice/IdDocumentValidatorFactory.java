/*
 * Creates IdDocumentValidator instances for Dagger from two providers, pulling a fresh engine
 * factory and configuration factory on every get or newValidator call. The validator constructor
 * does no null checks, so whatever the providers return is passed through unchanged.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.ValidationEngineFactory;
import com.cyvaren.mobile.sdk._internal.extraction.id.ConfigurationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdDocumentValidatorFactory implements Factory {
    private final Provider<ValidationEngineFactory> engineFactoryProvider;
    private final Provider<ConfigurationFactory> configurationFactoryProvider;

    /**
     * Only keeps the providers; they are not called until a validator is requested.
     */
    public IdDocumentValidatorFactory(Provider<ValidationEngineFactory> engineFactoryProvider,
                                      Provider<ConfigurationFactory> configurationFactoryProvider) {
        this.engineFactoryProvider = engineFactoryProvider;
        this.configurationFactoryProvider = configurationFactoryProvider;
    }

    public static IdDocumentValidatorFactory create(Provider<ValidationEngineFactory> engineFactoryProvider,
                                                    Provider<ConfigurationFactory> configurationFactoryProvider) {
        return new IdDocumentValidatorFactory(engineFactoryProvider, configurationFactoryProvider);
    }

    @Override
    public Object get() {
        return newValidator();
    }

    public IdDocumentValidator newValidator() {
        return new IdDocumentValidator(engineFactoryProvider.get(), configurationFactoryProvider.get());
    }
}
