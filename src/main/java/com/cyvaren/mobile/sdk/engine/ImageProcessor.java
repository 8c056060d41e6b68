package com.cyvaren.mobile.sdk.engine;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ImageProcessor extends PipelineStage {
}
