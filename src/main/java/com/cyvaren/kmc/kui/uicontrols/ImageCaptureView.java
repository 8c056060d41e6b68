package com.cyvaren.kmc.kui.uicontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvaren.kmc.kui.uicontrols.captureanimations.LicenseOverlayView;
import com.cyvaren.mobile.sdk._internal.camera.CameraComponentF;

/**
 * The camera preview view the capture experiences draw on. Apps add their own overlays to
 * getViewGroup().
 */
public class ImageCaptureView extends FrameLayout implements CameraComponentF {

    private LicenseOverlayView licenseOverlayView;
    private boolean useVideoFrame;

    public ImageCaptureView(Context context) {
        super(context);
    }

    public ImageCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewGroup getViewGroup() {
        return this;
    }

    /**
     * Shows, on top of the preview, that the SDK is not licensed for capture.
     */
    public void showLicenseOverlay() {
        if (licenseOverlayView == null) {
            licenseOverlayView = new LicenseOverlayView(getContext());
            addView(licenseOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        licenseOverlayView.showUnlicensed();
    }

    /**
     * Whether a capture takes the current preview frame instead of a full-resolution picture.
     */
    public void setUseVideoFrame(boolean useVideoFrame) {
        this.useVideoFrame = useVideoFrame;
    }

    public boolean isUseVideoFrame() {
        return useVideoFrame;
    }

    public LicenseOverlayView getLicenseOverlayView() {
        return licenseOverlayView;
    }
}
