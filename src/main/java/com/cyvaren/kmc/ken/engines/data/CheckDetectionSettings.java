package com.cyvaren.kmc.ken.engines.data;

/**
 * Detection of a cheque: which side, and how far its proportions may stray from the target
 * aspect ratio (a fraction of it).
 */
public class CheckDetectionSettings extends DocumentDetectionSettings {

    private CheckSide side = CheckSide.FRONT;
    private double aspectRatioFraction;

    public CheckSide getSide() {
        return side;
    }

    public void setSide(CheckSide side) {
        this.side = side;
    }

    public double getAspectRatioFraction() {
        return aspectRatioFraction;
    }

    public void setAspectRatioFraction(double aspectRatioFraction) {
        this.aspectRatioFraction = aspectRatioFraction;
    }
}
