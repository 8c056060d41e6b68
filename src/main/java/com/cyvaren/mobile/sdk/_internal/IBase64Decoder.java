package com.cyvaren.mobile.sdk._internal;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IBase64Decoder {

    String decode(String a0);

    boolean isValidBase64(String a0);
}
