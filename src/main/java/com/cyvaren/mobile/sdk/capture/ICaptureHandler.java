package com.cyvaren.mobile.sdk.capture;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ICaptureHandler {
}
