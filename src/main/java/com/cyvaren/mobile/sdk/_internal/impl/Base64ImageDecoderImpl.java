package com.cyvaren.mobile.sdk._internal.impl;


/**
 * Part of the SDK, with the members its callers use.
 */
public class Base64ImageDecoderImpl implements IBase64ImageDecoder {
}
