package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewImageReadyBusEvent;
import com.cyvaren.mobile.sdk.frame.ImageFrame;

/**
 * A camera preview frame (NV21 bytes, size, rotation) as the quick extractors read it.
 */
public class RawImageFrame extends ImageFrame {

    private byte[] data;
    private int width;
    private int height;
    private int rotation;

    public RawImageFrame() {}

    public RawImageFrame(byte[] a0, int a1, int a2, int a3) {
        this.data = a0;
        this.width = a1;
        this.height = a2;
        this.rotation = a3;
    }

    /**
     * The frame decoded into a new engine image, at the 200 DPI the extractors assume for images
     * without one. The caller disposes it.
     */
    @Override
    public VrsImage createVrsImage() {
        VrsImage image = new VrsImage();
        image.fromBitmap(new PreviewImageReadyBusEvent(data, width, height, rotation, null).getBitmap(false), 200);
        return image;
    }
}
