package com.cyvaren.kmc.ken.engines.data;

/**
 * The result of document detection: the document's corners in the image.
 */
public class DocumentDetectionResult extends DetectionResult {

    public DocumentDetectionResult(BoundingTetragon bounds) {
        super(bounds);
    }
}
