package com.cyvaren.mobile.sdk.analysis;

import com.cyvaren.mobile.sdk.analyzer.FrameSource;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SdkAgComponent implements FrameSource {
}
