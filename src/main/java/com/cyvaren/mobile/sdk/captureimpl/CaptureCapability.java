package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk.capture.ICaptureCapability;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureCapability implements ICaptureCapability {
}
