package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldAdjuster;
import com.cyvaren.mobile.sdk.params.SetBackImageFieldsParams;
import com.cyvaren.mobile.sdk.params.SetFrontImageFieldsParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SetImageFieldsStage implements IStage {

    public SetImageFieldsStage() {}

    public SetImageFieldsStage(SetFrontImageFieldsParams a0, IIdFieldAdjuster a1) {}

    public SetImageFieldsStage(SetBackImageFieldsParams a0, IIdFieldAdjuster a1) {}
}
