package com.cyvaren.mobile.sdk.sources;

import com.cyvaren.mobile.sdk.params.MergeFrontBarcodeParams;

/**
 * Part of the SDK, with the members its callers use.
 */
public class FrontBarcodeExtractionSource extends MergeFrontBarcodeParams {
}
