package com.cyvaren.mobile.sdk.imageprocessing;

import com.cyvaren.mobile.sdk.capture.processing.IImageProcessor;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ImageProcessorImpl implements IImageProcessor {
}
