/*
 * Estimates the average perceived brightness of a YUV 4:2:0 semi-planar frame. Each pixel is
 * converted to RGB, each channel is clamped to 0-255, and the result is weighted by 0.299, 0.587
 * and 0.114.
 */
package com.cyvaren.mobile.sdk.analysis;

import com.cyvaren.mobile.sdk.frame.BrightnessCalculator;

public class YuvBrightnessCalculator implements BrightnessCalculator {

  @Override
  public int averageBrightness(byte[] yuvFrame, int width, int height) {
    final int frameSize = width * height;

    double y_sum = 0;

    for (int y = 0, jy = 0; y < height; y++, jy += width) {
      for (int x = 0, uvx = 0; x < width; x++, uvx++) {
        final int yy = (yuvFrame[jy + x]) & 0xff;
        // The chroma plane starts at frameSize and holds one V,U pair for each 2x2 block, with V
        // first; for width 4, pixel (3,3) maps to 16 + 4 + 2 = 22, so the frame needs
        // width*height*3/2 bytes.
        final int uvIndex =
            frameSize + ((y >> 1) * width) + (uvx & 0xfffffffe); // & 0xfffffffe makes: 0,0,2,2,4,4
        final int vv = (yuvFrame[uvIndex + 0]) & 0xff;
        final int uu = (yuvFrame[uvIndex + 1]) & 0xff;

        // Convert from integer to float rgb components, since they're used in calculations
        float y1192 = 1.164f * ((yy < 16) ? 0 : yy - 16);
        // Luma below 16 counts as 0, so Y=16 with U=V=128 gives black, while Y=235 gives about
        // 254.9.
        float rf = y1192 + 1.596f * (vv - 128);
        float gf = y1192 - (0.813f * (vv - 128)) - (0.391f * (uu - 128));
        float bf = y1192 + 2.018f * (uu - 128);

        // Clip rgb values to 0-255
        if (rf < 0.0f) {
          rf = 0.0f;
        } else {
          if (rf > 255) {
            rf = 255;
          }
        }

        if (gf < 0.0f) {
          gf = 0.0f;
        } else {
          if (gf > 255) {
            gf = 255;
          }
        }
        if (bf < 0.0f) {
          bf = 0.0f;
        } else {
          if (bf > 255) {
            bf = 255;
          }
        }

        y_sum += (rf * 0.299) + (gf * 0.587) + (bf * 0.114);
      }
    }
    // With zero width or height the loops never run, 0/0 gives NaN, and the int cast turns that
    // into 0.
    return (int) (y_sum / (double) frameSize);
  }
}
