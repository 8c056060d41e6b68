package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.MergeOcrParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MergeOcrStep extends MergeOcrParams {
}
