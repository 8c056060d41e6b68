package com.cyvaren.mobile.sdk.pipeline;

import com.cyvaren.mobile.sdk.imagestages.ImageClassificationStage;
import com.cyvaren.mobile.sdk.imagestages.OcrBarcodeImageStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CompositeStage implements IStage {

    public void addStage(OcrBarcodeImageStage a0) {}

    public void addStage(ImageClassificationStage a0) {}
}
