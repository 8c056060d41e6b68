package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Bitmap;

/**
 * A preview frame already decoded to a bitmap (video file source).
 */
public class PreviewBitmapReadyEvent {

    public final Bitmap bitmap;
    public final FrameState state;

    public PreviewBitmapReadyEvent(Bitmap bitmap, FrameState state) {
        this.bitmap = bitmap;
        this.state = state;
    }
}
