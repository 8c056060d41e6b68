package com.cyvaren.mobile.sdk.capture.parameter;

import java.io.Serializable;

/**
 * Where the fields of a captured document are extracted: on a KTA server, on the device, or on an
 * RTTI server.
 */
public class ExtractionParameters implements IParameters, Serializable {

    public enum ExtractionType {
        KTA,
        ON_DEVICE,
        RTTI
    }

    private ExtractionType extractionType = ExtractionType.ON_DEVICE;

    public ExtractionType getExtractionType() {
        return extractionType;
    }

    public void setExtractionType(ExtractionType extractionType) {
        this.extractionType = extractionType;
    }
}
