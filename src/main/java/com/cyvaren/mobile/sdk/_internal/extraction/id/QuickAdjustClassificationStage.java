package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.params.BackQuickAdjustClassificationParams;
import com.cyvaren.mobile.sdk.params.FrontQuickAdjustClassificationParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class QuickAdjustClassificationStage implements IStage, IStringDistance {

    public QuickAdjustClassificationStage() {}

    public QuickAdjustClassificationStage(FrontQuickAdjustClassificationParams a0) {}

    public QuickAdjustClassificationStage(BackQuickAdjustClassificationParams a0) {}

    public double distance(String s, String t) {
        return new com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.LevenshteinDistance().distance(s, t);
    }
}
