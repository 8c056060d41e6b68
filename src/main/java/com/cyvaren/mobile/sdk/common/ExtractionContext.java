package com.cyvaren.mobile.sdk.common;

import com.cyvaren.mobile.sdk.engine.ExtractionEngine;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionContext implements ExtractionEngine {

    public boolean canExtract(String a0, String a1) { return false; }
}
