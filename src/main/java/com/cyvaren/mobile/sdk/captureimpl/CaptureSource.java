package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk.capture.ICaptureSource;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureSource implements ICaptureSource {
}
