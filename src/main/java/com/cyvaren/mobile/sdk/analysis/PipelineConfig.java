package com.cyvaren.mobile.sdk.analysis;

/**
 * Part of the SDK, with the members its callers use.
 */
public class PipelineConfig {
}
