package com.cyvaren.mobile.sdk._internal.view;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ViewLayer {
}
