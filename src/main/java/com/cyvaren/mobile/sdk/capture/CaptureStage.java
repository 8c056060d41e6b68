package com.cyvaren.mobile.sdk.capture;

import com.cyvaren.mobile.sdk.captureimpl.ResultMerger;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureStage extends ResultMerger {
}
