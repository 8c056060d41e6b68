package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.capture.IResultMerger;
import com.cyvaren.mobile.sdk.params.ClassificationMergeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ClassificationMergeStage {

    public ClassificationMergeStage() {}

    public ClassificationMergeStage(IResultMerger a0, ClassificationMergeParams a1) {}
}
