package com.cyvaren.mobile.sdk.frames;

import com.cyvaren.mobile.sdk.analyzer.FrameSource;

/**
 * Part of the SDK, with the members its callers use.
 */
public class FrameSourceImpl implements FrameSource {
}
