package com.cyvaren.mobile.sdk.controller;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import javax.inject.Inject;

/**
 * Capture of a document: overlay, capture criteria and the detection settings it is framed by.
 */
public class DocumentCaptureController implements CaptureController {

    private IOverlayView overlayView;
    private CaptureCriteria captureCriteria = new CaptureCriteria();
    private DocumentDetectionSettings detectionSettings = new DocumentDetectionSettings();

    @Inject
    public DocumentCaptureController() {
    }

    @Override
    public void setOverlayView(IOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void setCaptureCriteria(CaptureCriteria criteria) {
        this.captureCriteria = criteria;
    }

    public void applyDetectionSettings(DocumentDetectionSettings settings) {
        this.detectionSettings = settings;
    }

    public DocumentDetectionSettings getDetectionSettings() {
        return detectionSettings;
    }
}
