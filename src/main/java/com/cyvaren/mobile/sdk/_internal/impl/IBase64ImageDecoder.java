package com.cyvaren.mobile.sdk._internal.impl;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IBase64ImageDecoder {
}
