package com.cyvaren.mobile.sdk.overrides;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IdDocumentProcessorOverride {
}
