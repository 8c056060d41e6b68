package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

/**
 * Part of the SDK, with the members its callers use.
 */
public class RttiExtractorComponent {
}
