package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.extraction.id.IBarcodeFieldExtractor;
import com.cyvaren.mobile.sdk.params.BackBarcodeParams;
import com.cyvaren.mobile.sdk.params.FrontBarcodeParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BarcodeStage implements IStage {

    public BarcodeStage() {}

    public BarcodeStage(IBarcodeFieldExtractor a0, FrontBarcodeParams a1) {}

    public BarcodeStage(IBarcodeFieldExtractor a0, BackBarcodeParams a1) {}
}
