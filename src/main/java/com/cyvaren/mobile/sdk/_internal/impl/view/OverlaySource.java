package com.cyvaren.mobile.sdk._internal.impl.view;

import android.graphics.Bitmap;

import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import javax.inject.Inject;

/**
 * Holds the overlay's messages and sample image for the capture view to draw.
 */
public class OverlaySource implements IOverlayView {

    private CaptureMessage instructionMsg = new CaptureMessage();
    private CaptureMessage centerMsg = new CaptureMessage();
    private CaptureMessage zoomInMsg = new CaptureMessage();
    private CaptureMessage zoomOutMsg = new CaptureMessage();
    private CaptureMessage holdParallelMsg = new CaptureMessage();
    private CaptureMessage rotateMsg = new CaptureMessage();
    private CaptureMessage steadyMsg = new CaptureMessage();
    private CaptureMessage capturedMsg = new CaptureMessage();
    private CaptureMessage tutorialDismissMsg = new CaptureMessage();
    private int userInstructionMessageTextSize;
    private Bitmap documentSampleImage;

    @Inject
    public OverlaySource() {
    }

    public CaptureMessage getInstructionMsg() { return instructionMsg; }

    public void setInstructionMsg(CaptureMessage message) { instructionMsg = message; }

    public CaptureMessage getCenterMsg() { return centerMsg; }

    public void setCenterMsg(CaptureMessage message) { centerMsg = message; }

    public CaptureMessage getZoomInMsg() { return zoomInMsg; }

    public void setZoomInMsg(CaptureMessage message) { zoomInMsg = message; }

    public CaptureMessage getZoomOutMsg() { return zoomOutMsg; }

    public void setZoomOutMsg(CaptureMessage message) { zoomOutMsg = message; }

    public CaptureMessage getHoldParallelMsg() { return holdParallelMsg; }

    public void setHoldParallelMsg(CaptureMessage message) { holdParallelMsg = message; }

    public CaptureMessage getRotateMsg() { return rotateMsg; }

    public void setRotateMsg(CaptureMessage message) { rotateMsg = message; }

    public CaptureMessage getSteadyMsg() { return steadyMsg; }

    public void setSteadyMsg(CaptureMessage message) { steadyMsg = message; }

    public CaptureMessage getCapturedMsg() { return capturedMsg; }

    public void setCapturedMsg(CaptureMessage message) { capturedMsg = message; }

    public CaptureMessage getTutorialDismissMsg() { return tutorialDismissMsg; }

    public void setTutorialDismissMsg(CaptureMessage message) { tutorialDismissMsg = message; }

    public void setUserInstructionMessage(String message) { instructionMsg.setMessage(message); }

    public void setUserInstructionMessageTextSize(int textSize) { userInstructionMessageTextSize = textSize; }

    public void setCenterMessage(String message) { centerMsg.setMessage(message); }

    public void setDocumentSampleImage(Bitmap sample) { documentSampleImage = sample; }

    public Bitmap getDocumentSampleImage() { return documentSampleImage; }
}
