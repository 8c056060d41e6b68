package com.cyvaren.mobile.sdk.imaging;

import com.cyvaren.mobile.sdk.capture.CaptureService;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureServiceImpl extends CaptureService {
}
