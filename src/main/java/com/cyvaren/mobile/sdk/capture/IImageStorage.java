package com.cyvaren.mobile.sdk.capture;

import android.graphics.Bitmap;

/**
 * Keeps the images of a capture session by id, so later screens can find them.
 */
public interface IImageStorage {

    Bitmap getImage(String id);
}
