package com.cyvaren.mobile.sdk.imagestages;

import com.cyvaren.mobile.sdk.pipeline.IStage;
import com.cyvaren.mobile.sdk.stages.ClassificationMergeStage;
import com.cyvaren.mobile.sdk.stages.ClassifierStage;
import com.cyvaren.mobile.sdk.stages.ResultMergerStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ClassifyImageStage implements IStage {

    public ClassifyImageStage() {}

    public ClassifyImageStage(ClassifierStage a0, ClassifierStage a1, ClassificationMergeStage a2, ResultMergerStage a3, ResultMergerStage a4) {}
}
