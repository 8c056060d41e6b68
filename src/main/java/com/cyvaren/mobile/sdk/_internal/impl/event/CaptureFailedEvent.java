package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * A requested capture produced no image.
 */
public class CaptureFailedEvent {
}
