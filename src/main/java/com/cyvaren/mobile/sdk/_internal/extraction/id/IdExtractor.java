package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IdExtractor implements PipelineStage {
}
