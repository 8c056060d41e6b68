package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * Whether capture takes its picture from the video preview.
 */
public class UseVideoChangedEvent {

    public final boolean useVideo;

    public UseVideoChangedEvent(boolean useVideo) {
        this.useVideo = useVideo;
    }
}
