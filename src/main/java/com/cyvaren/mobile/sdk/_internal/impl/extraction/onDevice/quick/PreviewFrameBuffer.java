/*
 * Keeps a copy of the latest preview frame's bytes along with its width, height and rotation, so
 * the frame can be read later as raw data or as an ImageFrame. Each update overwrites that state
 * and reuses one byte array for as long as the frame length stays the same.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.mobile.sdk._internal.impl.event.PreviewImageReadyBusEvent;
import com.cyvaren.mobile.sdk.frame.ImageFrame;

import java.nio.ByteBuffer;

public class PreviewFrameBuffer {
    private int width;
    private int height;
    private int rotation = 0;
    /**
     * Starts with zero length, so before the first update getData returns an empty array and width
     * and height read 0.
     */
    private ByteBuffer imageBuffer = ByteBuffer.allocate(0);

    public void update(final PreviewImageReadyBusEvent previewImageReadyBusEvent) {
        final byte[] imageData = previewImageReadyBusEvent.imageData;
        this.width = previewImageReadyBusEvent.width;
        this.height = previewImageReadyBusEvent.height;

        if (this.rotation != previewImageReadyBusEvent.rotation) {
            this.rotation = previewImageReadyBusEvent.rotation;
        }

        final int frameDataSize = imageData.length;

        // Reuse the buffer unless the frame size changed
        if (imageBuffer.array().length != frameDataSize) {
            imageBuffer = ByteBuffer.allocate(frameDataSize);
        }

        System.arraycopy(imageData, 0, imageBuffer.array(), 0, frameDataSize);
    }

    public byte[] getData() {
        // Returns the buffer's backing array itself, so a later update of the same length
        // overwrites what a caller holds.
        return imageBuffer.array();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth () {
        return width;
    }

    public ImageFrame toImageFrame() {
        return new RawImageFrame(imageBuffer.array(), width, height, rotation);
    }
}
