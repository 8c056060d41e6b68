package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractorStep implements PipelineStage {
}
