package com.cyvaren.mobile.sdk.engine;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ExtractionEngine {

    boolean canExtract(String a0, String a1);
}
