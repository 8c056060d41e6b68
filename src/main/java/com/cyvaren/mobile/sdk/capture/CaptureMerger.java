package com.cyvaren.mobile.sdk.capture;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureMerger implements PipelineStage {
}
