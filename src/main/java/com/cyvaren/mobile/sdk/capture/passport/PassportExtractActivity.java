package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.capture.ExtractActivity;

/**
 * Extraction screen of a passport.
 */
public class PassportExtractActivity extends ExtractActivity<Object> {

    PassportExtractor extractor;

    @Override
    public void extract(Image image) {
        extractor.extract(image);
    }
}
