package com.cyvaren.mobile.sdk.component;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ExtractionComponent {
}
