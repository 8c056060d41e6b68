package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedEvent;
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedListener;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.mobile.sdk._internal.camera.StillImageCamera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Guides the user to frame a document on an ImageCaptureView and takes the picture. Capture runs
 * only when the SDK is licensed for image processing or capture, the same check DocumentDetector
 * makes; otherwise the view shows the licence cover and no picture is taken.
 */
public class DocumentCaptureExperience {

    private final ImageCaptureView captureView;
    private final DocumentCaptureExperienceCriteriaHolder criteria;
    private final List<ImageCapturedListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int guidanceFrameColor;
    private int steadyGuidanceFrameColor;
    private int outerViewFinderColor;
    private CaptureMessage userInstructionMessage = new CaptureMessage();
    private CaptureMessage holdParallelMessage = new CaptureMessage();
    private CaptureMessage holdSteadyMessage = new CaptureMessage();
    private CaptureMessage rotateMessage = new CaptureMessage();
    private CaptureMessage centerMessage = new CaptureMessage();
    private CaptureMessage zoomInMessage = new CaptureMessage();
    private CaptureMessage zoomOutMessage = new CaptureMessage();
    private CaptureMessage capturedMessage = new CaptureMessage();

    private boolean capturing;
    private boolean destroyed;

    public DocumentCaptureExperience(ImageCaptureView captureView, DocumentCaptureExperienceCriteriaHolder criteria) {
        this.captureView = captureView;
        this.criteria = criteria;
    }

    public DocumentCaptureExperienceCriteriaHolder getCaptureExperienceCriteria() {
        return criteria;
    }

    public void addOnImageCapturedListener(ImageCapturedListener listener) {
        listeners.add(listener);
    }

    public void removeOnImageCapturedListener(ImageCapturedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Takes one picture. The captured event is posted to the listeners, never delivered inside this
     * call.
     */
    public void takePicture() {
        if (destroyed) {
            return;
        }
        if (!(Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_PROCESSING)
                || Licensing.isSdkLicensed(Licensing.LicenseType.IMAGE_CAPTURE))) {
            captureView.showLicenseOverlay();
            return;
        }
        capturing = true;
        final Bitmap frame = StillImageCamera.takeFrame();
        if (frame == null) {
            return;
        }
        final Image image = new Image(frame);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!capturing || destroyed) {
                    return;
                }
                ImageCapturedEvent event = new ImageCapturedEvent(DocumentCaptureExperience.this, image);
                for (ImageCapturedListener listener : listeners) {
                    listener.onImageCaptured(event);
                }
            }
        });
    }

    public void stopCapture() {
        capturing = false;
    }

    public void destroy() {
        capturing = false;
        destroyed = true;
        listeners.clear();
    }

    public void setGuidanceFrameColor(int color) {
        this.guidanceFrameColor = color;
    }

    public int getGuidanceFrameColor() {
        return guidanceFrameColor;
    }

    public void setSteadyGuidanceFrameColor(int color) {
        this.steadyGuidanceFrameColor = color;
    }

    public int getSteadyGuidanceFrameColor() {
        return steadyGuidanceFrameColor;
    }

    public void setOuterViewFinderColor(int color) {
        this.outerViewFinderColor = color;
    }

    public int getOuterViewFinderColor() {
        return outerViewFinderColor;
    }

    public CaptureMessage getUserInstructionMessage() {
        return userInstructionMessage;
    }

    public void setUserInstructionMessage(CaptureMessage message) {
        this.userInstructionMessage = message;
    }

    public CaptureMessage getHoldParallelMessage() {
        return holdParallelMessage;
    }

    public void setHoldParallelMessage(CaptureMessage message) {
        this.holdParallelMessage = message;
    }

    public CaptureMessage getHoldSteadyMessage() {
        return holdSteadyMessage;
    }

    public void setHoldSteadyMessage(CaptureMessage message) {
        this.holdSteadyMessage = message;
    }

    public CaptureMessage getRotateMessage() {
        return rotateMessage;
    }

    public void setRotateMessage(CaptureMessage message) {
        this.rotateMessage = message;
    }

    public CaptureMessage getCenterMessage() {
        return centerMessage;
    }

    public void setCenterMessage(CaptureMessage message) {
        this.centerMessage = message;
    }

    public CaptureMessage getZoomInMessage() {
        return zoomInMessage;
    }

    public void setZoomInMessage(CaptureMessage message) {
        this.zoomInMessage = message;
    }

    public CaptureMessage getZoomOutMessage() {
        return zoomOutMessage;
    }

    public void setZoomOutMessage(CaptureMessage message) {
        this.zoomOutMessage = message;
    }

    public CaptureMessage getCapturedMessage() {
        return capturedMessage;
    }

    public void setCapturedMessage(CaptureMessage message) {
        this.capturedMessage = message;
    }
}
