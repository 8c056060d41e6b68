package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.params.Bottom1MergeParams;
import com.cyvaren.mobile.sdk.params.TopNMergeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ResultMergerStage {

    public ResultMergerStage() {}

    public ResultMergerStage(TopNMergeParams a0) {}

    public ResultMergerStage(Bottom1MergeParams a0) {}
}
