package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * Drops any preview held for a capture.
 */
public class CaptureResetEvent {
}
