package com.cyvaren.mobile.sdk.sources;

import com.cyvaren.mobile.sdk.params.MergeBarcodeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BarcodeExtractionSource extends MergeBarcodeParams {
}
