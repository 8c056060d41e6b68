package com.cyvaren.mobile.sdk.sources;

import com.cyvaren.mobile.sdk.params.MergeBackBarcodeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BackBarcodeExtractionSource extends MergeBackBarcodeParams {
}
