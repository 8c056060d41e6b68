// Stand-in for the image object of the SDK's native VRS engine (libKfxEVRS): it only keeps the
// bitmap or file it was loaded from.
package com.cyvaren.android.abc.vrs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class VrsImage {

    private Bitmap bitmap;
    private int dpi;

    public void fromFile(String path) {
        bitmap = BitmapFactory.decodeFile(path);
    }

    public void fromBitmap(Bitmap bitmap, int dpi) {
        this.bitmap = bitmap;
        this.dpi = dpi;
    }

    public void dispose() {
        bitmap = null;
    }
}
