package com.cyvaren.mobile.sdk.analysis;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk.analyzer.FrameSource;

/**
 * Part of the SDK, with the members its callers use.
 */
public class FrameAnalyzer {

    public FrameAnalyzer() {}

    public FrameAnalyzer(FrameSource a0, IBus a1) {}
}
