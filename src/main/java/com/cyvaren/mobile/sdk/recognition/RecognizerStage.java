package com.cyvaren.mobile.sdk.recognition;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class RecognizerStage implements PipelineStage {
}
