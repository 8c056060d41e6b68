package com.cyvaren.kmc.kui.uicontrols.captureanimations;

/**
 * Covers the capture preview when the SDK is not licensed.
 */
public interface ILicenseOverlayView {
    void showUnlicensed();

    boolean isShown();
}
