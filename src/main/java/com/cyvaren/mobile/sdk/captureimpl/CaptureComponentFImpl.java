package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk._internal.capture.CaptureComponentF;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureComponentFImpl extends CaptureComponentF {
}
