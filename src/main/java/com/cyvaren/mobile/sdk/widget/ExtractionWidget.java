package com.cyvaren.mobile.sdk.widget;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionWidget implements PipelineStage {
}
