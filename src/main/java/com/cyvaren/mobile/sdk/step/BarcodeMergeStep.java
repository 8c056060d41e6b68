package com.cyvaren.mobile.sdk.step;

import com.cyvaren.mobile.sdk.params.MergeBarcodeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BarcodeMergeStep extends MergeBarcodeParams {
}
