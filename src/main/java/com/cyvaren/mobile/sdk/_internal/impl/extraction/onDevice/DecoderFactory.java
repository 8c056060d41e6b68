package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.decoder.IDecoderFactory;

/**
 * Part of the SDK, with the members its callers use.
 */
public class DecoderFactory implements IDecoderFactory {
}
