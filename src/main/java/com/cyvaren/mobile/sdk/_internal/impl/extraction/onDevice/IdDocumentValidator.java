/*
 * Validates an extracted ID document against its image, using the validation workflows of a
 * configuration built for each call. validate creates a configuration from the configuration
 * string and document type, then asks for a multi-validation engine over its "ValidationWorkflows"
 * section. It runs image validation and then disposes of both the engine and the configuration, so
 * nothing is kept between calls.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.android.abc.configuration.Configuration;
import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.validation.MultiValidationEngine;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk._internal.extraction.ValidationEngineFactory;
import com.cyvaren.mobile.sdk._internal.extraction.id.ConfigurationFactory;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdDocumentValidator;

import javax.inject.Inject;

/**
 * Validates extracted ID documents with the validation workflows of their configuration.
 */
public class IdDocumentValidator implements IIdDocumentValidator {
    private final ValidationEngineFactory engineFactory;
    private final ConfigurationFactory configurationFactory;

    @Inject
    public IdDocumentValidator(
            ValidationEngineFactory engineFactory,
            ConfigurationFactory configurationFactory) {
        this.engineFactory = engineFactory;
        this.configurationFactory = configurationFactory;
    }

    @Override
    public void validate(String stringConfiguration, String documentType, Document document, VrsImage vrsImage) {
        Configuration requestConfiguration = configurationFactory.createConfiguration(stringConfiguration, documentType);

        // The engine is made from the configuration, so it is created second and disposed of
        // first.
        MultiValidationEngine validationEngine = engineFactory.createEngine(requestConfiguration, "ValidationWorkflows");

        try {
            validationEngine.validateWithImage(requestConfiguration, document, vrsImage);
        } finally {
            // Disposal sits in finally so both objects are released even when validation throws.
            validationEngine.dispose();
            requestConfiguration.dispose();
        }
    }
}
