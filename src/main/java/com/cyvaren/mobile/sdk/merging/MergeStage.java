package com.cyvaren.mobile.sdk.merging;

import com.cyvaren.mobile.sdk._internal.extraction.id.IIdResultMerger;
import com.cyvaren.mobile.sdk.params.MergeBackBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeFrontBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeOcrBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeOcrParams;
import com.cyvaren.mobile.sdk.params.MergeQuickExtractParams;
import com.cyvaren.mobile.sdk.params.MergeQuickResultsParams;
import com.cyvaren.mobile.sdk.pipeline.IStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MergeStage implements IStage {

    public MergeStage() {}

    public MergeStage(IIdResultMerger a0, MergeBackBarcodeParams a1) {}

    public MergeStage(IIdResultMerger a0, MergeBarcodeParams a1) {}

    public MergeStage(IIdResultMerger a0, MergeFrontBarcodeParams a1) {}

    public MergeStage(IIdResultMerger a0, MergeOcrBarcodeParams a1) {}

    public MergeStage(IIdResultMerger a0, MergeOcrParams a1) {}

    public MergeStage(IIdResultMerger a0, MergeQuickResultsParams a1) {}

    public MergeStage(IIdResultMerger a0, MergeQuickExtractParams a1) {}
}
