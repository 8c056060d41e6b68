package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.android.abc.configuration.Configuration;
import com.cyvaren.android.abc.validation.MultiValidationEngine;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ValidationEngineFactory {

    public MultiValidationEngine createEngine(Configuration a0, String a1) { return new MultiValidationEngine(); }
}
