// Stand-in for the SDK's GPU (OpenGL) document edge detector, which needs the device GPU. It
// takes the whole frame as the document.
package com.cyvaren.kmc.ken.engines;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

import javax.inject.Inject;

public class GpuDocumentDetector implements IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> {

    @Inject
    public GpuDocumentDetector() {
    }

    static DocumentDetectionResult wholeFrame(int width, int height) {
        return new DocumentDetectionResult(new BoundingTetragon(new Point(0, 0), new Point(width - 1, 0),
                new Point(width - 1, height - 1), new Point(0, height - 1)));
    }

    @Override
    public DocumentDetectionResult detect(DocumentDetectionSettings settings, Bitmap image) {
        return wholeFrame(image.getWidth(), image.getHeight());
    }

    @Override
    public DocumentDetectionResult detect(DocumentDetectionSettings settings, byte[] image, int width, int height) {
        return wholeFrame(width, height);
    }

    @Override
    public void destroy() {
    }
}
