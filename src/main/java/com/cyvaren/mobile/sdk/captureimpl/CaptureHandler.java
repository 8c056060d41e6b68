package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk.capture.ICaptureHandler;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureHandler implements ICaptureHandler {
}
