package com.cyvaren.mobile.sdk.imaging;

import com.cyvaren.mobile.sdk.engine.ImageProcessor;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ImageProcessing implements ImageProcessor {
}
