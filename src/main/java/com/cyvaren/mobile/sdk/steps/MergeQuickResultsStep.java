package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.MergeQuickResultsParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MergeQuickResultsStep extends MergeQuickResultsParams {
}
