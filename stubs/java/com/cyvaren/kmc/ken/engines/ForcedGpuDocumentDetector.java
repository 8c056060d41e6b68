// Stand-in for the SDK's GPU document detector forced to one edge strategy; it needs the device
// GPU. It takes the whole frame as the document.
package com.cyvaren.kmc.ken.engines;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.kmc.ken.engines.gpu.GPUStrategyEdgeDetection;

public class ForcedGpuDocumentDetector implements IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> {

    private final GPUStrategyEdgeDetection strategy;

    public ForcedGpuDocumentDetector(Context context, GPUStrategyEdgeDetection strategy) {
        this.strategy = strategy;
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
