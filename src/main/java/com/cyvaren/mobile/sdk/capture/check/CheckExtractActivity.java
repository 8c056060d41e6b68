/*
 * Screen that runs check image extraction. onCreate injects dependencies, obtains CheckParameters
 * through getParameters(savedInstanceState), passes them to the injected CheckExtractor and
 * registers it with setExtract. extract(Image) then sends the captured image to that extractor,
 * pairing it with a stored image of the other side when the parameters reference one. Every
 * lifecycle override reports to Callback before delegating to the superclass.
 */
package com.cyvaren.mobile.sdk.capture.check;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.cyvaren.kmc.ken.engines.data.CheckSide;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.capture.ExtractActivity;

import javax.inject.Inject;

public class CheckExtractActivity extends ExtractActivity<CheckExtractorResponse> {

    @Inject
    public CheckExtractor extractor;
    private CheckParameters parameters;

    @Override
    public void extract(Image image) {
        // With a reverse-side result present, both images go to the extractor with the FRONT one
        // first: a FRONT capture puts the current image first and the stored one, found by
        // processedImageId, second. Any other side, including a null side because
        // FRONT.equals(null) is false, puts the stored image first.
        if (parameters != null && parameters.reverseSideCheck != null) {
            if (CheckSide.FRONT.equals(parameters.side)) {
                extractor.extract(image, getImageByBitmapId(parameters.reverseSideCheck.processedImageId));
            } else {
                extractor.extract(getImageByBitmapId(parameters.reverseSideCheck.processedImageId), image);
            }
        } else {
            // Without parameters or a reverse-side result, only the current image is extracted.
            extractor.extract(image);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        // Injection must come before the lines below, since extractor stays null until inject()
        // sets it.
        Injector.getInjector(this)
                .inject(this);
        super.onCreate(savedInstanceState);

        // The cast assumes getParameters returns CheckParameters; any other type throws
        // ClassCastException here.
        parameters = (CheckParameters) getParameters(savedInstanceState);
        extractor.setParameters(parameters);
        setExtract(extractor);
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
