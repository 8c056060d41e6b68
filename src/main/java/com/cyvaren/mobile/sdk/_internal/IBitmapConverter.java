package com.cyvaren.mobile.sdk._internal;

import android.graphics.Bitmap;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IBitmapConverter {

    byte[] toYuv(Bitmap a0);
}
