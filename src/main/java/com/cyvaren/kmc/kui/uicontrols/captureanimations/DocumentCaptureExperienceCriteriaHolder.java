package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

/**
 * The criteria a document capture experience captures by.
 */
public class DocumentCaptureExperienceCriteriaHolder {

    private DocumentDetectionSettings detectionSettings = new DocumentDetectionSettings();

    public DocumentDetectionSettings getDetectionSettings() {
        return detectionSettings;
    }

    public void setDetectionSettings(DocumentDetectionSettings detectionSettings) {
        this.detectionSettings = detectionSettings;
    }
}
