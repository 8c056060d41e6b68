package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk._internal.extraction.id.IQuickIdExtractor;
import com.cyvaren.mobile.sdk.params.BackQuickExtractParams;
import com.cyvaren.mobile.sdk.params.FrontQuickExtractParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class QuickExtractStage implements IStage {

    public QuickExtractStage() {}

    public QuickExtractStage(IQuickIdExtractor a0, FrontQuickExtractParams a1) {}

    public QuickExtractStage(IQuickIdExtractor a0, BackQuickExtractParams a1) {}
}
