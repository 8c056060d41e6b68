package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk.classifier.IImageClassifierEngine;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ImageClassifierEngineDecorator implements IImageClassifierEngine {
}
