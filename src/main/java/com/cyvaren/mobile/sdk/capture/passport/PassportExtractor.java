package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.kmc.ken.engines.data.Image;

/**
 * Extracts the MRZ data of a passport from its data page image.
 */
public interface PassportExtractor {

    void extract(Image image);
}
