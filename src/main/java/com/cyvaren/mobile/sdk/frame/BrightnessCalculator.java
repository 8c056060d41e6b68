package com.cyvaren.mobile.sdk.frame;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface BrightnessCalculator {

    int averageBrightness(byte[] a0, int a1, int a2);
}
