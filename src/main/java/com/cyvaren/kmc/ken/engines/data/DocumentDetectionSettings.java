package com.cyvaren.kmc.ken.engines.data;

/**
 * Settings of document detection: the edge detection engine and the expected aspect ratio of the
 * document (long side over short side; 0 accepts any).
 */
public class DocumentDetectionSettings {

    public enum DocumentEdgeDetection {
        ISG,
        GPU_BASED
    }

    private DocumentEdgeDetection edgeDetection = DocumentEdgeDetection.ISG;
    private double targetFrameAspectRatio = 0;

    public DocumentEdgeDetection getEdgeDetection() {
        return edgeDetection;
    }

    public void setEdgeDetection(DocumentEdgeDetection edgeDetection) {
        this.edgeDetection = edgeDetection;
    }

    public double getTargetFrameAspectRatio() {
        return targetFrameAspectRatio;
    }

    public void setTargetFrameAspectRatio(double targetFrameAspectRatio) {
        this.targetFrameAspectRatio = targetFrameAspectRatio;
    }
}
