package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Bitmap;

/**
 * The captured picture.
 */
public class ImageCapturedBusEvent {

    public final Bitmap bitmap;

    public ImageCapturedBusEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
