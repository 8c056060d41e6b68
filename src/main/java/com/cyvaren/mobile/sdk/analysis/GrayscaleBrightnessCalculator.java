/*
 * Computes the mean unsigned brightness over the first width times height bytes of a frame.
 */
package com.cyvaren.mobile.sdk.analysis;

import com.cyvaren.mobile.sdk.frame.BrightnessCalculator;

import javax.inject.Inject;

public class GrayscaleBrightnessCalculator implements BrightnessCalculator {

  @Inject
  public GrayscaleBrightnessCalculator() {
  }

  /**
   * Sums into a long so large frames cannot overflow an int; bytes 0, 255, 255, 0 give 510 / 4 =
   * 127, and zero width or height throws ArithmeticException.
   */
  @Override
  public int averageBrightness(byte[] frame, int width, int height) {
    int length = width * height;
    long brightness = 0;
    for (int i = 0; i < length; i++) {
      brightness += (frame[i] & 0xFF);
    }
    return (int) (brightness / length);
  }

}
