package com.cyvaren.mobile.sdk.capture.model;

/**
 * Part of the SDK, with the members its callers use.
 */
public enum FieldLocation {
    UNDEFINED;
}
