package com.cyvaren.mobile.sdk.capture;

import com.cyvaren.mobile.sdk._internal.capture.CaptureListener;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureListenerImpl implements CaptureListener {
}
