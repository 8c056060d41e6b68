package com.cyvaren.mobile.sdk.steps;

import com.cyvaren.mobile.sdk.params.MergeOcrBarcodeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class MergeOcrBarcodeStep extends MergeOcrBarcodeParams {
}
