package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ImageToByteArrayConverter implements IImageToByteArray {
}
