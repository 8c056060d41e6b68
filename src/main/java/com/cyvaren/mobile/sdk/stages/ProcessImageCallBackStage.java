package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.params.ProcessBackImageCallBackParams;
import com.cyvaren.mobile.sdk.params.ProcessFrontImageCallBackParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ProcessImageCallBackStage implements IStage {

    public ProcessImageCallBackStage() {}

    public ProcessImageCallBackStage(ProcessFrontImageCallBackParams a0) {}

    public ProcessImageCallBackStage(ProcessBackImageCallBackParams a0) {}
}
