package com.cyvaren.mobile.sdk.imaging;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ImageStage extends PipelineStage {
}
