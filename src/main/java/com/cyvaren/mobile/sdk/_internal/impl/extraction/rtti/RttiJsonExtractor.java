package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

/**
 * Part of the SDK, with the members its callers use.
 */
public class RttiJsonExtractor {

    public RttiJsonExtractor() {}

    public RttiJsonExtractor(IImageToByteArray a0, RttiExtractorComponent a1) {}
}
