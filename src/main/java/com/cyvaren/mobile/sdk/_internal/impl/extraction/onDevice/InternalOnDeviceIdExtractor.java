package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

/**
 * Part of the SDK, with the members its callers use.
 */
public class InternalOnDeviceIdExtractor {
}
