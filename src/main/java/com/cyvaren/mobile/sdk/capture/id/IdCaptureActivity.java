/*
 * Runs ID document capture as an Android activity. In onCreate it injects the overlay view and the
 * document capture controller, turns each of nine overlay guidance messages to reverse portrait,
 * passes both objects to the inherited initController, and then applies fixed aspect ratio
 * detection settings. Every lifecycle override reports the event through the Dynatrace Callback
 * before deferring to CaptureActivity. setCaptureCriteria relaxes the pitch and roll limits before
 * handing the criteria on.
 */
package com.cyvaren.mobile.sdk.capture.id;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.cyvaren.kmc.ken.engines.data.FixedAspectRatioDetectionSettings;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage.KUIMessageOrientation;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk.capture.CaptureActivity;
import com.cyvaren.mobile.sdk.controller.DocumentCaptureController;

import javax.inject.Inject;

/**
 * Concrete implementation of {@link CaptureActivity} for ID documents.<br>
 * <br>
 * All guidance messages of the overlay are shown in reverse portrait orientation,
 * detection uses fixed aspect ratio settings, and pitch and roll thresholds are
 * relaxed to 45 degrees.
 *
 * @see CaptureActivity
 */
public class IdCaptureActivity extends CaptureActivity {
    @Inject
    public IOverlayView overlayView;

    @Inject
    public DocumentCaptureController controller;

    /**
     * Built with its default values and handed to the controller in onCreate, after initController
     * has run.
     */
    private final FixedAspectRatioDetectionSettings aspectRatioSettings = new FixedAspectRatioDetectionSettings();


    /**
     * Repeats the same get, set orientation, set back sequence for each message. Writing each
     * message back through its setter means the view ends up holding the updated object, whether
     * or not the getter returned the instance the view itself keeps.
     */
    private void setReversePortraitOrientation(final IOverlayView view) {

        CaptureMessage imsg = view.getInstructionMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setInstructionMsg(imsg);

        imsg = view.getCenterMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setCenterMsg(imsg);

        imsg = view.getZoomInMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setZoomInMsg(imsg);

        imsg = view.getZoomOutMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setZoomOutMsg(imsg);

        imsg = view.getHoldParallelMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setHoldParallelMsg(imsg);

        imsg = view.getRotateMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setRotateMsg(imsg);

        imsg = view.getSteadyMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setSteadyMsg(imsg);

        imsg = view.getCapturedMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setCapturedMsg(imsg);

        imsg = view.getTutorialDismissMsg();
        imsg.setOrientation(KUIMessageOrientation.REVERSEPORTRAIT);
        view.setTutorialDismissMsg(imsg);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Callback.onCreate(this);
        // The injected fields are null until this runs, so it must come before any use of
        // overlayView or controller below.
        Injector.getInjector(this).inject(this);

        super.onCreate(savedInstanceState);
        // Orientation is changed before initController, so the controller receives an overlay
        // whose messages are already reoriented.
        setReversePortraitOrientation(overlayView);
        initController(overlayView, controller);
        // Detection settings are applied only once initController has been given the overlay and
        // the controller.
        controller.applyDetectionSettings(aspectRatioSettings);

    }

    @Override
    public void onDestroy() {
        // Every lifecycle override here follows this pattern: report the event to Callback first,
        // then call the superclass method.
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

    @Override
    public void setCaptureCriteria(CaptureCriteria mCaptureCriteria) {
        // Both thresholds are set to 45 on the caller's object before super runs, so the
        // superclass receives criteria that already hold the relaxed values. Any pitch or roll
        // limit the caller had set is overwritten.
        mCaptureCriteria.setPitchThreshold(45);
        mCaptureCriteria.setRollThreshold(45);
        super.setCaptureCriteria(mCaptureCriteria);
    }
}
