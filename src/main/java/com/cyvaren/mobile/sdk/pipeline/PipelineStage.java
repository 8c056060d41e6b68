package com.cyvaren.mobile.sdk.pipeline;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface PipelineStage {
}
