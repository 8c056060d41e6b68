package com.cyvaren.mobile.sdk.captureimpl;

import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import com.cyvaren.mobile.sdk._internal.capture.CaptureController;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureControllerImpl implements CaptureController {

    private IOverlayView overlayView;
    private CaptureCriteria captureCriteria;

    @Override
    public void setOverlayView(IOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void setCaptureCriteria(CaptureCriteria criteria) {
        this.captureCriteria = criteria;
    }
}
