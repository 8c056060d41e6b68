package com.cyvaren.mobile.sdk.decoder;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IDecoder {
}
