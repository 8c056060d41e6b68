package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.capture.ExtractActivity;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractionResult;

/**
 * Extraction screen of an ID document.
 */
public class IdExtractActivity extends ExtractActivity<IIdExtractionResult> {

    IdExtractor extractor;
    private Image image;

    /**
     * Keeps the captured image for the extractor stage of the pipeline.
     */
    @Override
    public void extract(Image image) {
        this.image = image;
        setExtract(extractor);
    }
}
