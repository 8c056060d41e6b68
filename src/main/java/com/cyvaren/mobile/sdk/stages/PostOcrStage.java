package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.params.PostOcrParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class PostOcrStage implements IStage {

    public PostOcrStage() {}

    public PostOcrStage(PostOcrParams a0) {}
}
