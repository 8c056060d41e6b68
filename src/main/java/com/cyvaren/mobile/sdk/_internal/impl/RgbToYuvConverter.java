/*
 * Converts packed RGB ints into one byte array: a full Y plane followed by interleaved V and U
 * samples. Each chroma pair is taken from the top-left pixel of a 2x2 block.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IYuvConverter;

public class RgbToYuvConverter implements IYuvConverter {
    @Override
    public byte[] convert(int[] colors, int width, int height) {
        int size = width * height;
        // Y takes width*height bytes and chroma half that. For example, 4x2 pixels gives 8 + 4 =
        // 12 bytes.
        byte[] output = new byte[size * 3 / 2];
        int yIndex = 0;
        int uvIndex = size;
        int colorIndex = 0;

        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int r = (colors[colorIndex] & 0xff0000) >> 16;
                int g = (colors[colorIndex] & 0xff00) >> 8;
                int b = (colors[colorIndex] & 0xff) >> 0;
                // Integer coefficients scaled by 256, with +128 for rounding. For example, white
                // (255,255,255) gives ((220*255+128)>>8)+16 = 219+16 = 235.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                output[yIndex++] = (byte) ((y < 0) ? 0 : ((y > 255) ? 255 : y));
                // On even rows colorIndex is row*width+col with row even, so its parity matches
                // the column parity. That gives one V,U pair per 2x2 block.
                if (row % 2 == 0 && colorIndex % 2 == 0) {
                    // V is written before U in each pair.
                    output[uvIndex++] = (byte) ((v < 0) ? 0 : ((v > 255) ? 255 : v));
                    output[uvIndex++] = (byte) ((u < 0) ? 0 : ((u > 255) ? 255 : u));
                }
                colorIndex++;
            }
        }
        return output;
    }
}
