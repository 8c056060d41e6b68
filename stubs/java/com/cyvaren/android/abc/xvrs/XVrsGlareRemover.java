// Stand-in for the SDK's native glare engine (libXVrs), which is not available here. It measures
// no glare and cannot merge images: removeGlare gives null with an error, which GlareRemover
// reports as KMC_UI_INVALID_IMAGES.
package com.cyvaren.android.abc.xvrs;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

public class XVrsGlareRemover {

    private String error;

    public void loadConfigurationString(String configuration) {
    }

    public void reset() {
        error = null;
    }

    public void dispose() {
    }

    public float getGlareFraction(String estimator, XVrsImage image, Rect target) {
        return 0f;
    }

    public XVrsImage removeGlare(String helper, XVrsImage reference, ArrayList<Point> referenceBounds,
                                 XVrsImage work, ArrayList<Point> workBounds) {
        error = "The glare engine is not available";
        return null;
    }

    public String getError() {
        return error;
    }
}
