package com.cyvaren.mobile.sdk.analyzer;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface FrameSource {
}
