// Stand-in for the device camera of the capture SDK: there is no camera here, so the frame a capture
// takes is a still image file. Its path comes from setStillImagePath (tests) or from the system
// property "cyvaren.camera.stillImage".
package com.cyvaren.mobile.sdk._internal.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StillImageCamera {

    public static final String PROPERTY = "cyvaren.camera.stillImage";

    private static String stillImagePath;

    private StillImageCamera() {
    }

    public static synchronized void setStillImagePath(String path) {
        stillImagePath = path;
    }

    public static synchronized String getStillImagePath() {
        return stillImagePath != null ? stillImagePath : System.getProperty(PROPERTY);
    }

    /**
     * Takes one frame: the still image decoded as a mutable ARGB bitmap, or null when none is set
     * or it cannot be read.
     */
    public static Bitmap takeFrame() {
        String path = getStillImagePath();
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
