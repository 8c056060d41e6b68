package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

/**
 * Part of the SDK, with the members its callers use.
 */
public class RttiBillExtractor {

    public RttiBillExtractor() {}

    public RttiBillExtractor(IImageToByteArray a0) {}
}
