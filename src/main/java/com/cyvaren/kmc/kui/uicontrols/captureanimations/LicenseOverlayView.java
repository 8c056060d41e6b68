package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;

import javax.inject.Inject;

/**
 * A dark cover over the capture preview telling that the SDK licence does not allow capture.
 */
public class LicenseOverlayView extends TextView implements ILicenseOverlayView {

    @Inject
    public LicenseOverlayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC000000);
        setVisibility(View.GONE);
    }

    @Override
    public void showUnlicensed() {
        setText(ErrorInfo.KMC_UT_LICENSE_IMAGE_PROCESSING.getErrMsg());
        setVisibility(View.VISIBLE);
        bringToFront();
    }
}
