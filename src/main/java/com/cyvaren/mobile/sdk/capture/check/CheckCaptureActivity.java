/*
 * Runs the check capture screen. onCreate injects the controller, overlay and image store, reads
 * the CheckParameters, sets the overlay's instruction text and builds detection settings for the
 * requested side. It then hands the overlay and controller to the base class and applies the
 * sample image and video-frame mode for that side. For the back side, it reuses the stored front
 * image to set the target frame's aspect ratio. Every other lifecycle method only reports to
 * Callback before delegating to the base class.
 */
package com.cyvaren.mobile.sdk.capture.check;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.cyvaren.kmc.ken.engines.data.CheckDetectionSettings;
import com.cyvaren.kmc.ken.engines.data.CheckSide;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk.resources.ImageResources;
import com.cyvaren.mobile.sdk.resources.StringResources;
import com.cyvaren.mobile.sdk.capture.CaptureActivity;
import com.cyvaren.mobile.sdk.capture.IImageStorage;

import javax.inject.Inject;

public class CheckCaptureActivity extends CaptureActivity {

    /**
     * Created once for each activity and given to the controller after its side and ratio are set.
     */
    private final CheckDetectionSettings mDetectionSettings = new CheckDetectionSettings();

    private CheckParameters mParams = null;

    @Inject
	public com.cyvaren.mobile.sdk.controller.CheckCaptureController controller;
    
    @Inject
    public IOverlayView overlayView = null;
    
    @Inject
    public IImageStorage imageStorage = null;

    /**
     * Reads mParams, so it must run after onCreate assigns that field; the back side leaves the
     * camera view's setting as it is.
     */
    private void enableVideoFrameForFrontSide() {
        if (this.mParams != null && this.mParams.side.equals(CheckSide.FRONT)) {
            getCameraView().setUseVideoFrame(true);
        }
    }

    private void applyDocumentSampleImage() {
        // This keys off the side stored in the detection settings, so any side other than BACK,
        // null included, gets the front sample image.
        if (CheckSide.BACK.equals(mDetectionSettings.getSide())) {
            this.overlayView.setDocumentSampleImage(ImageResources.getImage(this, "ic_demo_check_back"));
        } else {
            this.overlayView.setDocumentSampleImage(ImageResources.getImage(this, "ic_demo_check_front"));
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        // Injection comes before super.onCreate, so controller, overlayView and imageStorage are
        // set before the base-class setup and the overlay calls below use them.
        Injector.getInjector(this).inject(this);
        super.onCreate(savedInstanceState);

        mParams = (CheckParameters) getParameters(savedInstanceState);
        this.overlayView.setUserInstructionMessage(StringResources.getString(getApplication(), "cap_guide_fill_with_check"));
        this.overlayView.setUserInstructionMessageTextSize(32);
        this.overlayView.setCenterMessage(StringResources.getString(getApplication(), "cap_guide_center_check"));

        CheckParameters parameters = (CheckParameters) getParameters(savedInstanceState);
        mDetectionSettings.setSide(parameters.side);

        // Match the back side's frame aspect ratio to the already captured front image
        if (CheckSide.BACK.equals(parameters.side)) {
            if (parameters.reverseSideCheck != null) {
                // The front image is looked up by the reverse-side check's processedImageId; if
                // storage returns null, no ratio settings are applied.
                Bitmap frontImage = imageStorage.getImage(parameters.reverseSideCheck.processedImageId);
                if (frontImage != null) {
                    int frontWidth = frontImage.getWidth();
                    int frontHeight = frontImage.getHeight();
                    // The cast to double avoids integer division, so 1000x600 gives 1.667 rather
                    // than 1.
                    double aspectRatio = frontWidth/(double)frontHeight;
                    // The ratio is kept as long side over short side: 1200x600 gives 2.0, 600x1200
                    // gives 0.5, which is inverted to 2.0, and a square image gives 1.0.
                    if (aspectRatio > 1.0) {
                        mDetectionSettings.setTargetFrameAspectRatio(aspectRatio);
                    } else {
                        mDetectionSettings.setTargetFrameAspectRatio(1.0/aspectRatio);
                    }
                    mDetectionSettings.setAspectRatioFraction(0.1);
                }
            }
        }

        initController(this.overlayView, this.controller);
        this.controller.setDetectionSettings(mDetectionSettings);
        applyDocumentSampleImage();
        enableVideoFrameForFrontSide();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

}
