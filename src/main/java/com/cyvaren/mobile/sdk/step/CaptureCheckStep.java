package com.cyvaren.mobile.sdk.step;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class CaptureCheckStep implements PipelineStage {
}
