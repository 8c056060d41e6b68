package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk.capture.ICaptureAdapter;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureAdapter implements ICaptureAdapter {
}
