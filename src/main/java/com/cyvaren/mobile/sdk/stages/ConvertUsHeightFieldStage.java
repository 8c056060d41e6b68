package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ConvertUsHeightFieldStage implements IStage {
}
