package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk._internal.capture.CaptureComponentA;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureComponentAImpl extends CaptureComponentA {
}
