package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.Detector;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OnDeviceDetector extends Detector {
}
