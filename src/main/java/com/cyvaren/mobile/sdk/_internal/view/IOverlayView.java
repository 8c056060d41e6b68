package com.cyvaren.mobile.sdk._internal.view;

import android.graphics.Bitmap;

import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage;

/**
 * The guidance drawn over the capture preview: the instruction text, the sample of the document
 * to frame, and the messages shown while the user frames it.
 */
public interface IOverlayView extends OverlayView {

    CaptureMessage getInstructionMsg();

    void setInstructionMsg(CaptureMessage message);

    CaptureMessage getCenterMsg();

    void setCenterMsg(CaptureMessage message);

    CaptureMessage getZoomInMsg();

    void setZoomInMsg(CaptureMessage message);

    CaptureMessage getZoomOutMsg();

    void setZoomOutMsg(CaptureMessage message);

    CaptureMessage getHoldParallelMsg();

    void setHoldParallelMsg(CaptureMessage message);

    CaptureMessage getRotateMsg();

    void setRotateMsg(CaptureMessage message);

    CaptureMessage getSteadyMsg();

    void setSteadyMsg(CaptureMessage message);

    CaptureMessage getCapturedMsg();

    void setCapturedMsg(CaptureMessage message);

    CaptureMessage getTutorialDismissMsg();

    void setTutorialDismissMsg(CaptureMessage message);

    void setUserInstructionMessage(String message);

    void setUserInstructionMessageTextSize(int textSize);

    void setCenterMessage(String message);

    void setDocumentSampleImage(Bitmap sample);
}
