package com.cyvaren.mobile.sdk.capture.processing;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IImageProcessor {
}
