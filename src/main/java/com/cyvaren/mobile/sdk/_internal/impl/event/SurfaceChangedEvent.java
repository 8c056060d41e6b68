package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * The preview surface was created, changed or destroyed.
 */
public class SurfaceChangedEvent {

    public final boolean hasSurface;

    public SurfaceChangedEvent(boolean hasSurface) {
        this.hasSurface = hasSurface;
    }
}
