package com.cyvaren.mobile.sdk._internal.capture;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface Capture {
}
