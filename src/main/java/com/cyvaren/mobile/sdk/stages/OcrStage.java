package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.extraction.id.IOnDeviceDataExtractor;
import com.cyvaren.mobile.sdk.params.BackOcrParams;
import com.cyvaren.mobile.sdk.params.FrontOcrParams;
import com.cyvaren.mobile.sdk.params.VerticalOcrParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class OcrStage implements IStage {

    public OcrStage() {}

    public OcrStage(IOnDeviceDataExtractor a0, FrontOcrParams a1) {}

    public OcrStage(IOnDeviceDataExtractor a0, BackOcrParams a1) {}

    public OcrStage(IOnDeviceDataExtractor a0, VerticalOcrParams a1) {}
}
