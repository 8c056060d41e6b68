package com.cyvaren.mobile.sdk.extractor;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class DocumentExtractor implements PipelineStage {
}
