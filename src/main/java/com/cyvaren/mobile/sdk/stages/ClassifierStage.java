package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.classifier.IImageClassifierEngine;
import com.cyvaren.mobile.sdk.params.ClassificationRenameParams;
import com.cyvaren.mobile.sdk.params.ClassificationSelectionParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ClassifierStage {

    public ClassifierStage() {}

    public ClassifierStage(IImageClassifierEngine a0, ClassificationSelectionParams a1) {}

    public ClassifierStage(IImageClassifierEngine a0, ClassificationRenameParams a1) {}
}
