// Stand-in for the image wrapper of the SDK's native XVrs engine (libXVrs): it only holds the
// bitmap it was made from.
package com.cyvaren.android.abc.xvrs;

import android.graphics.Bitmap;

public class XVrsImage {

    private Bitmap bitmap;

    public XVrsImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    public void dispose() {
        bitmap = null;
    }
}
