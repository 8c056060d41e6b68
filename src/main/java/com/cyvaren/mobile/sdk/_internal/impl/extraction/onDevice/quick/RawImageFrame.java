package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.mobile.sdk.frame.ImageFrame;

/**
 * Part of the SDK, with the members its callers use.
 */
public class RawImageFrame extends ImageFrame {

    public RawImageFrame() {}

    public RawImageFrame(byte[] a0, int a1, int a2, int a3) {}
}
