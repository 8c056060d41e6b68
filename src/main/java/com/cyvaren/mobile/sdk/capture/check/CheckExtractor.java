package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.kmc.ken.engines.data.Image;

/**
 * Extracts the fields of a cheque from its front image, or from both sides.
 */
public interface CheckExtractor {

    void setParameters(CheckParameters parameters);

    void extract(Image image);

    void extract(Image front, Image back);
}
