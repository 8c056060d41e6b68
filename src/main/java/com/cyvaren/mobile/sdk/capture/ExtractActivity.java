package com.cyvaren.mobile.sdk.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk._internal.view.ButtonsBarView;

/**
 * Base of the SDK's extraction screens: it runs the extractor on the captured images, which it
 * finds in the image storage by id.
 *
 * @param <T> the extraction response
 */
public abstract class ExtractActivity<T> extends Activity {

    IImageStorage imageStore;
    ButtonsBarView buttonsBarView;
    ExtractionComponent imageParamsStore;
    private Object extract;

    public abstract void extract(Image image);

    protected Object getParameters(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(CaptureActivity.PARAMETERS)) {
            return savedInstanceState.getSerializable(CaptureActivity.PARAMETERS);
        }
        return getIntent().getSerializableExtra(CaptureActivity.PARAMETERS);
    }

    protected void setExtract(Object extractor) {
        this.extract = extractor;
    }

    protected Image getImageByBitmapId(String id) {
        Bitmap bitmap = imageStore != null ? imageStore.getImage(id) : null;
        return bitmap != null ? new Image(bitmap) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
