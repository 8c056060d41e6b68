package com.cyvaren.mobile.sdk.imaging;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ImageConverter implements com.cyvaren.mobile.sdk.conversion.Converter {
}
