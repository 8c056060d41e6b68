package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.camera.CaptureCallback;

/**
 * Asks the camera to capture and report through the callback.
 */
public class CaptureCallbackEvent {

    public final CaptureCallback callback;

    public CaptureCallbackEvent(CaptureCallback callback) {
        this.callback = callback;
    }
}
