package com.cyvaren.mobile.sdk.conversion;

/**
 * Marks the parts that convert captured images for the extraction engines.
 */
public interface Converter {
}
