package com.cyvaren.mobile.sdk._internal;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IImageToByteArray {
}
