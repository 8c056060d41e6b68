package com.cyvaren.mobile.sdk._internal.extraction.id;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IdTemplate {
}
