package com.cyvaren.mobile.sdk._internal.extraction;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionProvider {
}
