package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk.capture.ICaptureCapability;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureCapabilityDecorator implements ICaptureCapability {
}
