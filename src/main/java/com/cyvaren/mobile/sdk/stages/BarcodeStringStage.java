package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.extraction.id.IBarcodeFieldExtractor;
import com.cyvaren.mobile.sdk.params.BackBarcodeStringParams;
import com.cyvaren.mobile.sdk.params.FrontBarcodeStringParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BarcodeStringStage implements IStage {

    public BarcodeStringStage() {}

    public BarcodeStringStage(IBarcodeFieldExtractor a0, FrontBarcodeStringParams a1) {}

    public BarcodeStringStage(IBarcodeFieldExtractor a0, BackBarcodeStringParams a1) {}
}
