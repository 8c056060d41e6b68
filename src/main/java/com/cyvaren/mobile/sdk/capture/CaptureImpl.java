package com.cyvaren.mobile.sdk.capture;

import com.cyvaren.mobile.sdk._internal.capture.Capture;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureImpl implements Capture {
}
