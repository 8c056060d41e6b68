package com.cyvaren.mobile.sdk.step;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureAnalysisStep {
}
