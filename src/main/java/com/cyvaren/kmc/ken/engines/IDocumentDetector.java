package com.cyvaren.kmc.ken.engines;

import android.graphics.Bitmap;

/**
 * Finds a document in an image, by the given settings, from a bitmap or a raw frame.
 *
 * @param <S> the detection settings
 * @param <R> the detection result
 */
public interface IDocumentDetector<S, R> {

    R detect(S settings, Bitmap image);

    R detect(S settings, byte[] image, int width, int height);

    void destroy();
}
