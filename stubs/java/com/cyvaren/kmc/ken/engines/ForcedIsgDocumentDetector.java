// Stand-in for the SDK's ISG document detector (native sol_isg_mobile library). It takes the
// whole frame as the document.
package com.cyvaren.kmc.ken.engines;

import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.mobile.sdk.detection.IsgDetector;

public class ForcedIsgDocumentDetector implements IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> {

    private final IsgDetector detector;

    public ForcedIsgDocumentDetector(IsgDetector detector) {
        this.detector = detector;
    }

    @Override
    public DocumentDetectionResult detect(DocumentDetectionSettings settings, Bitmap image) {
        return GpuDocumentDetector.wholeFrame(image.getWidth(), image.getHeight());
    }

    @Override
    public DocumentDetectionResult detect(DocumentDetectionSettings settings, byte[] image, int width, int height) {
        return GpuDocumentDetector.wholeFrame(width, height);
    }

    @Override
    public void destroy() {
    }
}
