package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.MergeQuickExtractParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MergeQuickExtractStep extends MergeQuickExtractParams {
}
