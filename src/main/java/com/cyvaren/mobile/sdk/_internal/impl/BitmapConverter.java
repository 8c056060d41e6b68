/*
 * Turns a Bitmap into YUV bytes by reading all its pixels as ARGB ints and passing them to the
 * injected IYuvConverter.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import android.graphics.Bitmap;

import com.cyvaren.mobile.sdk._internal.IBitmapConverter;
import com.cyvaren.mobile.sdk._internal.IYuvConverter;

import javax.inject.Inject;

public class BitmapConverter implements IBitmapConverter {
    private final IYuvConverter yuvConverter;

    @Inject
    public BitmapConverter(IYuvConverter yuvConverter) {
        this.yuvConverter = yuvConverter;
    }

    @Override
    public byte[] toYuv(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        int[] colors = new int[width * height];
        // The stride equals the width, so colors is packed row by row. That is the width*height
        // layout convert reads.
        bmp.getPixels(colors, 0, width, 0, 0, width, height);
        return yuvConverter.convert(colors, width, height);
    }
}
