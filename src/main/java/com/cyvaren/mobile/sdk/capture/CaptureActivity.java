package com.cyvaren.mobile.sdk.capture;

import android.app.Activity;
import android.os.Bundle;

import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import java.io.Serializable;

/**
 * Base of the SDK's capture screens: a camera view, the controller that drives it and the
 * parameters the screen was started with (intent extra PARAMETERS, kept across recreation).
 */
public abstract class CaptureActivity extends Activity {

    public static final String PARAMETERS = "com.cyvaren.mobile.sdk.capture.PARAMETERS";

    private ImageCaptureView cameraView;
    private CaptureController controller;
    private CaptureCriteria captureCriteria = new CaptureCriteria();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraView = new ImageCaptureView(this);
        setContentView(cameraView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Serializable parameters = getIntent().getSerializableExtra(PARAMETERS);
        if (parameters != null) {
            outState.putSerializable(PARAMETERS, parameters);
        }
    }

    protected Object getParameters(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(PARAMETERS)) {
            return savedInstanceState.getSerializable(PARAMETERS);
        }
        return getIntent().getSerializableExtra(PARAMETERS);
    }

    protected void initController(IOverlayView overlayView, CaptureController controller) {
        this.controller = controller;
        controller.setOverlayView(overlayView);
        setCaptureCriteria(captureCriteria);
    }

    public void setCaptureCriteria(CaptureCriteria captureCriteria) {
        this.captureCriteria = captureCriteria;
        if (controller != null) {
            controller.setCaptureCriteria(captureCriteria);
        }
    }

    protected ImageCaptureView getCameraView() {
        return cameraView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
