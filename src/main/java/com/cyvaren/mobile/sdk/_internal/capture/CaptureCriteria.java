package com.cyvaren.mobile.sdk._internal.capture;

/**
 * When the device is held well enough to capture: the largest pitch and roll, in degrees.
 */
public class CaptureCriteria {

    private int pitchThreshold = 15;
    private int rollThreshold = 15;

    public int getPitchThreshold() {
        return pitchThreshold;
    }

    public void setPitchThreshold(int pitchThreshold) {
        this.pitchThreshold = pitchThreshold;
    }

    public int getRollThreshold() {
        return rollThreshold;
    }

    public void setRollThreshold(int rollThreshold) {
        this.rollThreshold = rollThreshold;
    }
}
