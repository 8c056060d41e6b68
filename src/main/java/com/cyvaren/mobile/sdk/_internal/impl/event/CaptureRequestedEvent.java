package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * A picture is requested; with a callback the camera confirms first.
 */
public class CaptureRequestedEvent {

    public final boolean hasCallback;

    public CaptureRequestedEvent(boolean hasCallback) {
        this.hasCallback = hasCallback;
    }
}
