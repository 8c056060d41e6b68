package com.cyvaren.mobile.sdk.frame;

import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk.result.QuickExtractionResult;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ImageFrame {

    public QuickExtractionResult getFrameInfo() { return null; }

    public VrsImage createVrsImage() { return null; }
}
