package com.cyvaren.mobile.sdk.controller;

import com.cyvaren.kmc.ken.engines.data.CheckDetectionSettings;
import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import javax.inject.Inject;

/**
 * Capture of a cheque side: overlay, capture criteria and the cheque detection settings.
 */
public class CheckCaptureController implements CaptureController {

    private IOverlayView overlayView;
    private CaptureCriteria captureCriteria = new CaptureCriteria();
    private CheckDetectionSettings detectionSettings = new CheckDetectionSettings();

    @Inject
    public CheckCaptureController() {
    }

    @Override
    public void setOverlayView(IOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void setCaptureCriteria(CaptureCriteria criteria) {
        this.captureCriteria = criteria;
    }

    public void setDetectionSettings(CheckDetectionSettings settings) {
        this.detectionSettings = settings;
    }

    public CheckDetectionSettings getDetectionSettings() {
        return detectionSettings;
    }
}
