package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk.capture.ICaptureSource;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureSourceDecorator implements ICaptureSource {
}
