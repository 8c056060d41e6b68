package com.cyvaren.mobile.sdk.adapter;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ExtractionAdapter {
}
