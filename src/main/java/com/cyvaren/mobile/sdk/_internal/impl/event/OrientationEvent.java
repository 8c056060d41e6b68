package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * The display rotation (Surface.ROTATION_*) changed.
 */
public class OrientationEvent {

    public final int rotation;

    public OrientationEvent(int rotation) {
        this.rotation = rotation;
    }
}
