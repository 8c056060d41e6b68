package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * How a preview frame came out of the camera.
 */
public class FrameState {

    public final boolean failed;

    public FrameState(boolean failed) {
        this.failed = failed;
    }
}
