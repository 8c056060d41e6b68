package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * A camera preview frame in NV21, with its size and the display rotation.
 */
public class PreviewImageReadyBusEvent {

    public final byte[] imageData;
    public final int width;
    public final int height;
    public final int rotation;
    public final FrameState state;
    private Bitmap bitmap;

    public PreviewImageReadyBusEvent(byte[] imageData, int width, int height, int rotation, FrameState state) {
        this.imageData = imageData;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.state = state;
    }

    /**
     * The frame as a bitmap, decoded once; with copy true a bitmap of its own is returned.
     */
    public synchronized Bitmap getBitmap(boolean copy) {
        if (bitmap == null) {
            YuvImage yuv = new YuvImage(imageData, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            yuv.compressToJpeg(new Rect(0, 0, width, height), 100, out);
            byte[] jpeg = out.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        }
        if (bitmap == null) {
            return null;
        }
        return copy ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
    }
}
